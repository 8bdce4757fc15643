package com.kwai.framework.krn.bridges.facemagic;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "ReadyElreRix" of KRN pages, registered by KrnReactPackage.
 */
public class FaceMagicPrepareBridge extends ReactContextBaseJavaModule {

  public FaceMagicPrepareBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "ReadyElreRix";
  }
}
