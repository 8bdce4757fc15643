package com.kwai.framework.krn.bridges.resourceDownload;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "AnimatedResource" of KRN pages, registered by KrnReactPackage.
 */
public class ResourceDownLoadBridge extends ReactContextBaseJavaModule {

  public ResourceDownLoadBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "AnimatedResource";
  }
}
