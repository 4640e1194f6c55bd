/*
 * Provides a React Native native module that JavaScript calls through promise-based methods.
 * getInitialNotification reads the "bpnotification" bundle from the launch intent of the current
 * activity, marks it as not in the foreground, and returns it serialised as JSON. The userId and
 * channelId values live in static fields, so every instance of the module shares them. Their
 * getters resolve whatever value the fields hold at call time.
 */
package com.ralrolio.android.baidupush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.IllegalViewOperationException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RNBaiduPushModule extends ReactContextBaseJavaModule implements ActivityEventListener {

 public static final String LOG_TAG = "RNBaiduPushModule";

  public static String BaiduNotificationReceived = "baiduNotificationReceived";
  public static String BaiduNotificationsRegistered = "baiduNotificationsRegistered";
  public static String DidReceiveMessage = "DidReceiveMessage";
  public static String DidOpenMessage = "DidOpenMessage";

  private final ReactApplicationContext reactContext;

  /**
   * Both fields start empty, so getUserId and getChannelId resolve an empty string until other
   * code assigns them.
   */
  public static String userId = "";
  public static String channelId = "";

  public static final String TAG = "RNBaiduPushModule";

  public RNBaiduPushModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // React Native registers the module to JavaScript under this name, so the JavaScript side must
    // look it up by this exact string.
    return "RNBaiduPushModule";
  }

  /**
   * Called from React Native; only logs the call.
   * */
  @ReactMethod
  public void initializePushManager() {
    Log.d(TAG, "initializePushManager");
  }

  @ReactMethod
  public void getInitialNotification(Promise promise) {
    // The map is resolved even when it stays empty. With no current activity or no
    // "bpnotification" extra, JavaScript receives an empty map instead of a rejection.
    WritableMap pushNotification = Arguments.createMap();
    Activity activity = getCurrentActivity();
    
    if (activity != null) {
        Intent intent = activity.getIntent();
        // getBundleExtra returns null when the extra is absent, and the null check below handles
        // that case.
        Bundle bundle = intent.getBundleExtra("bpnotification");
        if(bundle != null) {
          // app is not in foreground
          bundle.putBoolean("foreground", false);
          // "dataJSON" carries the bundle, "foreground" included, as a JSON object string.
          Map<String, Object> data = new HashMap<>();
          for (String key : bundle.keySet()) {
            // For a bundle {title: "Hi"} the result is a dataJSON string such as
            // {"title":"Hi","foreground":false}, because the flag is added to the bundle before
            // the copy.
            data.put(key, bundle.get(key));
          }
          pushNotification.putString("dataJSON", new JSONObject(data).toString());
        }
    }

    promise.resolve(pushNotification);
  }

  @ReactMethod
  public void testPrint(String message) {
    Log.d(TAG, message);
  }

  @ReactMethod
  public void getChannelId(Promise promise) {
      try {
        // This resolves the value the static field holds at that moment, and an empty string means
        // nothing has set it yet.
        promise.resolve(channelId);
      }catch (IllegalViewOperationException e) {
            promise.reject(e.getMessage());
      }
  }

    @ReactMethod
  public void getUserId(Promise promise) {
      try {
        promise.resolve(userId);
      }catch (IllegalViewOperationException e) {
            promise.reject(e.getMessage());
      }
  }


  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

  @Override
  public void onNewIntent(Intent intent) {
  }

  /**
   * Returns the "bpnotification" bundle, or null when the intent carries no such extra.
   */
  private Bundle getBundleFromIntent(Intent intent) {
    Bundle bundle = null;
    if (intent.hasExtra("bpnotification")) {
      bundle = intent.getBundleExtra("bpnotification");
    }
    return bundle;
  }

  private void init(Context context) {
  }

  private void registerNotificationsRegistration() {
  }
}
