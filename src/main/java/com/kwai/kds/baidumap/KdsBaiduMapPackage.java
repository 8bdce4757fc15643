/*
 * Registers the map's view managers with React Native and offers no native modules. The view list
 * is built on each call, and it contains the main map manager plus the five overlay managers. Each
 * entry pairs a constructor reference with the NAME it answers to.
 */
package com.kwai.kds.baidumap;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import reactbase.BaseReactPackage;

/**
 * The RN map's package under the name ReactPackageWhitelist allows, so that ReactPackageRegistry
 * loads it for every KRN instance: the map view and its circle, polygon, polyline and marker
 * children.
 */
public final class KdsBaiduMapPackage extends BaseReactPackage {

  @Override
  public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
    // No native modules: the package adds views only.
    return Collections.emptyList();
  }

  @Override
  public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
    // Six entries, each tying a factory to its NAME; a name that does not match the manager's
    // getName would leave JS unable to find it.
    return Arrays.asList(
        ModuleSpec.viewManagerSpec(KdsBaiduMapViewManager::new, KdsBaiduMapViewManager.NAME),
        ModuleSpec.viewManagerSpec(KdsBaiduMapOverlayManagers.CircleManager::new, KdsBaiduMapOverlayManagers.CircleManager.NAME),
        ModuleSpec.viewManagerSpec(KdsBaiduMapOverlayManagers.PolygonManager::new, KdsBaiduMapOverlayManagers.PolygonManager.NAME),
        ModuleSpec.viewManagerSpec(KdsBaiduMapOverlayManagers.PolylineManager::new, KdsBaiduMapOverlayManagers.PolylineManager.NAME),
        ModuleSpec.viewManagerSpec(KdsBaiduMapOverlayManagers.MarkerManager::new, KdsBaiduMapOverlayManagers.MarkerManager.NAME),
        ModuleSpec.viewManagerSpec(KdsBaiduMapOverlayManagers.InfoWindowManager::new, KdsBaiduMapOverlayManagers.InfoWindowManager.NAME));
  }

  @Override
  public Map<String, ReactModuleInfo> getReactModuleInfos() {
    // No module infos, in line with the empty native module list.
    return Collections.emptyMap();
  }
}
