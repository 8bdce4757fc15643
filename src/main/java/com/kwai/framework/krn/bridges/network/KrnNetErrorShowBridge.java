package com.kwai.framework.krn.bridges.network;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "KSRCTErrorShowingModule" of KRN pages, registered by KrnReactPackage.
 */
public class KrnNetErrorShowBridge extends ReactContextBaseJavaModule {

  public KrnNetErrorShowBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KSRCTErrorShowingModule";
  }
}
