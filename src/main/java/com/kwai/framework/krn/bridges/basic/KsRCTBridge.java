package com.kwai.framework.krn.bridges.basic;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "KSRCTBridge" of KRN pages, registered by KrnReactPackage.
 */
public class KsRCTBridge extends ReactContextBaseJavaModule {

  public KsRCTBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KSRCTBridge";
  }
}
