package com.kwai.framework.krn.bridges.loading;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "RNAndroidLoading" of KRN pages, registered by KrnReactPackage.
 */
public class KrnLoadingBridge extends ReactContextBaseJavaModule {

  public KrnLoadingBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNAndroidLoading";
  }
}
