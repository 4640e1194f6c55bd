/*
 * Exposes one JavaScript-callable method, under the name RNOpenSettingModule, that opens the
 * system app-details settings screen for this app's own package; the stored context supplies both
 * the package name and the activity launch.
 */
package com.ralrolio.android.opensetting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNOpenSettingModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public RNOpenSettingModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "RNOpenSettingModule";
  }

  /**
   * Opens this app's page in Android's settings.
   * */
  @ReactMethod
  public void openSetting() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.parse("package:" + reactContext.getPackageName()));
    // The context is not an activity, so Android needs a new task to start an activity from it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    reactContext.startActivity(intent);
  }
}
