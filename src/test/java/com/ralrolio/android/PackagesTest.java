/*
 * Robolectric tests that drive the two React Native packages without a JavaScript runtime: each
 * test builds modules from one shared ReactApplicationContext and calls their methods as the
 * bridge would. Promise results are captured in the resolved field. resume() makes an activity
 * current, so tests can check what getInitialNotification reports for that activity's intent. The
 * settings test reads back the intent the application was asked to start.
 */
package com.ralrolio.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.ralrolio.android.baidupush.RNBaiduPushModule;
import com.ralrolio.android.baidupush.RNBaiduPushPackage;
import com.ralrolio.android.opensetting.RNOpenSettingModule;
import com.ralrolio.android.opensetting.RNOpenSettingPackage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

  private final Application application = RuntimeEnvironment.getApplication();
  private final ReactApplicationContext reactContext = new ReactApplicationContext(application);
  /**
   * Taking element 0 relies on the package returning exactly one module, which the first test
   * checks.
   */
  private final RNBaiduPushModule push = (RNBaiduPushModule) new RNBaiduPushPackage().createNativeModules(reactContext).get(0);
  /**
   * Set by the resolve callback; promise() clears it to null first, so a value left from an
   * earlier call cannot satisfy an assertion.
   */
  private Object resolved;

  // A promise settles once, as in React Native, so each call gets its own.
  private PromiseImpl promise() {
    resolved = null;
    // Rejection fails the test at once, so every module call here is expected to resolve.
    return new PromiseImpl(args -> resolved = args[0], args -> fail("rejected"));
  }

  private void resume(Intent intent) {
    // setup() takes the activity through create, start and resume, and onHostResume then makes it
    // the context's current activity.
    reactContext.onHostResume(Robolectric.buildActivity(Activity.class, intent).setup().get());
  }

  @Test
  public void pushPackageRegistersOneModuleAndNoViews() {
    List<NativeModule> modules = new RNBaiduPushPackage().createNativeModules(reactContext);
    assertEquals(1, modules.size());
    assertEquals("RNBaiduPushModule", modules.get(0).getName());
    assertTrue(new RNBaiduPushPackage().createViewManagers(reactContext).isEmpty());
  }

  @Test
  public void resolvesStoredIds() {
    // The ids are static fields, so they are set on the class rather than through push.
    RNBaiduPushModule.userId = "user-1";
    RNBaiduPushModule.channelId = "channel-1";
    push.getUserId(promise());
    assertEquals("user-1", resolved);
    push.getChannelId(promise());
    assertEquals("channel-1", resolved);
  }

  @Test
  public void initialNotificationIsEmptyWithoutActivityOrExtra() {
    // The first call runs before any activity is resumed, and the second runs with an activity
    // whose intent has no notification extra; both must resolve to an empty map.
    push.getInitialNotification(promise());
    assertFalse(((ReadableMap) resolved).keySetIterator().hasNextKey());
    resume(new Intent());
    push.getInitialNotification(promise());
    assertFalse(((ReadableMap) resolved).keySetIterator().hasNextKey());
  }

  @Test
  public void initialNotificationCarriesBundleAsJson() throws Exception {
    Bundle notification = new Bundle();
    notification.putString("title", "Hi");
    notification.putInt("badge", 3);
    // The Bundle goes under the bpnotification extra; its keys are expected back as JSON in
    // dataJSON, plus a foreground key that reads false.
    resume(new Intent().putExtra("bpnotification", notification));
    push.getInitialNotification(promise());
    JSONObject data = new JSONObject(((ReadableMap) resolved).getString("dataJSON"));
    assertEquals("Hi", data.getString("title"));
    assertEquals(3, data.getInt("badge"));
    assertFalse(data.getBoolean("foreground"));
  }

  @Test
  public void logsUnderModuleTag() {
    // Log entries are checked by position, so initializePushManager must log first and testPrint
    // must log its argument second.
    push.initializePushManager();
    push.testPrint("hello");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RNBaiduPushModule");
    assertEquals("initializePushManager", logs.get(0).msg);
    assertEquals("hello", logs.get(1).msg);
  }

  @Test
  public void openSettingStartsAppDetails() {
    ((RNOpenSettingModule) new RNOpenSettingPackage().createNativeModules(reactContext).get(0)).openSetting();
    // Robolectric records started activities instead of launching them, so this returns the intent
    // that openSetting passed.
    Intent started = shadowOf(application).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
    assertEquals("package:" + application.getPackageName(), started.getDataString());
  }
}
