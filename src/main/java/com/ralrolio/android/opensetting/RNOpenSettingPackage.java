/*
 * Registers RNOpenSettingModule with React Native. It creates a new instance bound to the given
 * application context on each call and supplies no view managers.
 */
package com.ralrolio.android.opensetting;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNOpenSettingPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
     // Arrays.asList returns a fixed-size list, so more modules must be added as extra arguments
     // here.
     return Arrays.<NativeModule>asList(
      new RNOpenSettingModule(reactContext)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
     return Collections.emptyList();
  }
}
