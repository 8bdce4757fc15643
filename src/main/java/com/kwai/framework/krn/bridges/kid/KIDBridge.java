package com.kwai.framework.krn.bridges.kid;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "KIDBridge" of KRN pages, registered by KrnReactPackage.
 */
public class KIDBridge extends ReactContextBaseJavaModule {

  public KIDBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KIDBridge";
  }
}
