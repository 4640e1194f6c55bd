// Stand-in for the React Native host: it loads both packages and calls each module's methods as
// JavaScript would, printing what JavaScript receives. Start: mvn -q test -Dtest=ReactHost
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ralrolio.android.baidupush.RNBaiduPushModule;
import com.ralrolio.android.baidupush.RNBaiduPushPackage;
import com.ralrolio.android.opensetting.RNOpenSettingModule;
import com.ralrolio.android.opensetting.RNOpenSettingPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReactHost {

  /**
   * Unlike the React Native bridge, which passes settled values to JavaScript, these promises just
   * print them.
   */
  private static PromiseImpl print(String call) {
    return new PromiseImpl(args -> System.out.println(call + " resolved " + args[0]),
        args -> System.out.println(call + " rejected " + args[0]));
  }

  @Test
  public void start() {
    Application application = RuntimeEnvironment.getApplication();
    ReactApplicationContext reactContext = new ReactApplicationContext(application);
    // The app was opened from a notification, and its push receiver stored the ids.
    Bundle notification = new Bundle();
    notification.putString("title", "Hi");
    // Resumed by hand here; in React Native the host activity's resume triggers onHostResume.
    reactContext.onHostResume(Robolectric.buildActivity(Activity.class,
        new Intent().putExtra("bpnotification", notification)).setup().get());
    RNBaiduPushModule.userId = "user-1";
    RNBaiduPushModule.channelId = "channel-1";
    ShadowLog.stream = System.out;

    RNBaiduPushModule push = (RNBaiduPushModule) new RNBaiduPushPackage().createNativeModules(reactContext).get(0);
    push.initializePushManager();
    push.testPrint("testPrint from JavaScript");
    push.getUserId(print("getUserId"));
    push.getChannelId(print("getChannelId"));
    push.getInitialNotification(print("getInitialNotification"));
    ((RNOpenSettingModule) new RNOpenSettingPackage().createNativeModules(reactContext).get(0)).openSetting();
    Intent started = shadowOf(application).getNextStartedActivity();
    System.out.println("openSetting started " + started.getAction() + " " + started.getData());
  }
}
