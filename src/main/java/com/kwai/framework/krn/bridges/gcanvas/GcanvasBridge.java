package com.kwai.framework.krn.bridges.gcanvas;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "Gcanvas" of KRN pages, registered by KrnReactPackage.
 */
public class GcanvasBridge extends ReactContextBaseJavaModule {

  public GcanvasBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "Gcanvas";
  }
}
