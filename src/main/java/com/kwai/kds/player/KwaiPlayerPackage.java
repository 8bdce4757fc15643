package com.kwai.kds.player;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import reactbase.BaseReactPackage;

/**
 * Registers the player's native module under "KwaiPlayerViewManager", the name KwaiPlayerModule
 * gives itself.
 */
public final class KwaiPlayerPackage extends BaseReactPackage {
  @Override
  public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(
        ModuleSpec.nativeModuleSpec("KwaiPlayerViewManager", () -> new KwaiPlayerModule(reactContext)));
  }

  @Override
  public Map<String, ReactModuleInfo> getReactModuleInfos() {
    return Collections.singletonMap("KwaiPlayerViewManager",
        new ReactModuleInfo("KwaiPlayerViewManager", false, false, false));
  }
}
