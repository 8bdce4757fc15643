package com.kwai.framework.krn.bridges.network;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "KSURCTNetworkInterface" of KRN pages, registered by KrnReactPackage.
 */
public class KrnNetworkBridge extends ReactContextBaseJavaModule {

  public KrnNetworkBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KSURCTNetworkInterface";
  }
}
