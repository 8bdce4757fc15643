/*
 * Supplies React Native with a single view manager for ElreRixView, whose instance comes from
 * ViewManagerFactory, and reports no native modules. Every method first asks PatchProxy for a
 * replacement result; any reply other than the PatchProxyResult.class sentinel is cast and
 * returned in place of the built-in value.
 */
package app.talnetro;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import reactbase.BaseReactPackage;

import kotlin.collections.CollectionsKt;

/**
 * Registers one view manager under "ElreRixView" and no native modules or module infos.
 */
public final class ElreRixPackage extends BaseReactPackage {
  @Override
  @NotNull
  public List<ModuleSpec> getViewManagers(@NotNull ReactApplicationContext reactContext) {
    Object object = PatchProxy.applyOneRefs(reactContext, this, ElreRixPackage.class, "1");
    if (object != PatchProxyResult.class)
      return (List<ModuleSpec>)object;
    // The name given to this spec must match the one getViewManagerNames returns, or the two lists
    // disagree about which view the package offers.
    return CollectionsKt.mutableListOf(new ModuleSpec[] { ModuleSpec.viewManagerSpec(ViewManagerFactory.INSTANCE, "ElreRixView") });
  }

  @Override
  @NotNull
  public List<String> getViewManagerNames(@NotNull ReactApplicationContext reactContext) {
    Object object = PatchProxy.applyOneRefs(reactContext, this, ElreRixPackage.class, "2");
    if (object != PatchProxyResult.class)
      return (List<String>)object;
    // Kotlin's mutableListOf gives a list the caller can still add to.
    return CollectionsKt.mutableListOf(new String[] { "ElreRixView" });
  }

  @Override
  @NotNull
  public List<ModuleSpec> getNativeModules(@NotNull ReactApplicationContext reactContext) {
    Object object = PatchProxy.applyOneRefs(reactContext, this, ElreRixPackage.class, "3");
    if (object != PatchProxyResult.class)
      return (List<ModuleSpec>)object;
    // Collections.emptyList is immutable, unlike the view manager lists above.
    return Collections.emptyList();
  }

  @Override
  @NotNull
  public Map<String, ReactModuleInfo> getReactModuleInfos() {
    Object object = PatchProxy.apply(this, ElreRixPackage.class, "4");
    if (object != PatchProxyResult.class)
      return (Map<String, ReactModuleInfo>)object;
    return Collections.emptyMap();
  }
}
