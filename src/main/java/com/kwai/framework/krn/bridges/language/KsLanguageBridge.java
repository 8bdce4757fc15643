package com.kwai.framework.krn.bridges.language;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "KSLanguage" of KRN pages, registered by KrnReactPackage.
 */
public class KsLanguageBridge extends ReactContextBaseJavaModule {

  public KsLanguageBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KSLanguage";
  }
}
