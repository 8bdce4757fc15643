package com.kwai.framework.krn.bridges.userinfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "KSUserInfo" of KRN pages, registered by KrnReactPackage.
 */
public class KrnUserInfoBridge extends ReactContextBaseJavaModule {

  public KrnUserInfoBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KSUserInfo";
  }
}
