package com.kwai.framework.krn.bridges.appearance;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "KSAppearance" of KRN pages, registered by KrnReactPackage.
 */
public class KsAppearanceBridge extends ReactContextBaseJavaModule {

  public KsAppearanceBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KSAppearance";
  }
}
