/*
 * Gives React Native one native module and one view manager. The module is built through a
 * supplier that holds on to the context, and the view manager is built through a constructor
 * reference.
 */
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
 * gives itself, and the view manager of the "KwaiPlayerView" component.
 */
public final class KwaiPlayerPackage extends BaseReactPackage {
  @Override
  public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
    // The spec name must match the key in getReactModuleInfos, or the module will not be found
    // under that name.
    return Collections.singletonList(
        ModuleSpec.nativeModuleSpec("KwaiPlayerViewManager", () -> new KwaiPlayerModule(reactContext)));
  }

  @Override
  public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
    // JS uses "KwaiPlayerView" as the component name.
    return Collections.singletonList(ModuleSpec.viewManagerSpec(KwaiPlayerViewManager::new, "KwaiPlayerView"));
  }

  @Override
  public Map<String, ReactModuleInfo> getReactModuleInfos() {
    return Collections.singletonMap("KwaiPlayerViewManager",
        new ReactModuleInfo("KwaiPlayerViewManager", false, false, false));
  }
}
