package com.kwai.kds.ksliveplayer;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

import java.util.List;
import java.util.Map;

import app.live.LivePlayerFactory;
import app.liveplayer.LivePlayerReactPackage;
import reactbase.BaseReactPackage;

/**
 * The live player's React package under the name ReactPackageWhitelist allows, so that
 * ReactPackageRegistry loads it for every KRN instance: LivePlayerReactPackage with this app's
 * player host.
 */
public final class KSRNLivePlayerPackage extends BaseReactPackage {
  private final LivePlayerReactPackage livePlayerPackage = new LivePlayerReactPackage(new LivePlayerFactory());

  @Override
  public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
    return livePlayerPackage.getNativeModules(reactContext);
  }

  @Override
  public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
    return livePlayerPackage.getViewManagers(reactContext);
  }

  @Override
  public Map<String, ReactModuleInfo> getReactModuleInfos() {
    return livePlayerPackage.getReactModuleInfos();
  }
}
