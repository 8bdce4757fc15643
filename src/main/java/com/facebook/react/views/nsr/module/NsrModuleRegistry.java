/*
 * Builds a name-to-module index from a list of packages and resolves module names to
 * NsrModuleWrapper instances. The constructor appends two built-in packages and then handles each
 * package by kind. Names from TurboPackage and LazyPackage are only indexed, so their modules are
 * created on demand. Any other package has its modules created and wrapped at once into
 * wrapperCache. getModuleWrapper creates a wrapper from the indexed package and caches it, so each
 * name is wrapped at most once per registry.
 */
package com.facebook.react.views.nsr.module;

import reactpackage.CorePackage;
import reactpackage.LazyPackage;
import nsrpackages.NsrPackage;
import reactpackage.TurboPackage;

import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import extrapackage.ExtraPackage;

import kds.config.FeatureFlags;

import com.facebook.react.views.nsr.NsrBridge;

import nsr.NsrReactContext;

import log.RnLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NsrModuleRegistry {
  /**
   * Maps a module name to the package that will create it; only Turbo and Lazy packages are
   * recorded here.
   */
  public Map<String, NsrPackage> packageByModuleName;
  /**
   * Holds wrappers by module name. Plain packages fill it eagerly and getModuleWrapper fills it
   * lazily, and NsrBridge.release destroys every entry.
   */
  public Map<String, NsrModuleWrapper> wrapperCache;
  /**
   * Holds the ModuleHolder for each LazyPackage module name; the first holder seen for a name is
   * kept.
   */
  public Map<String, ModuleHolder> moduleHolders;
  public NsrBridge bridge;
  public String logTag;

  public NsrModuleWrapper getModuleWrapper(String moduleName) throws Exception {
    Object result = PatchProxy.applyOneRefs(moduleName,this,NsrModuleRegistry.class,"3");
    if(result != PatchProxyResult.class) return (NsrModuleWrapper) result;
    // The cache is checked first, so a module created eagerly by a plain package shadows any Turbo
    // or Lazy package indexed under the same name.
    NsrModuleWrapper nativeModuleWrapper = this.wrapperCache.get(moduleName);
    if (nativeModuleWrapper == null) {
      NsrPackage nsrPackage = this.packageByModuleName.get(moduleName);
      if (nsrPackage instanceof TurboPackage) {
        try {
          NativeModule module = ((TurboPackage) nsrPackage).getModule(moduleName, this.bridge.getThemedContext().getReactApplicationContext());
          nativeModuleWrapper = new NsrModuleWrapper(module);
          if (FeatureFlags.debugLogEnabled) {
            RnLog.log("KdsNsrDev", "buildNativeModules::getModuleWrapper::TurboReactPackage moduleName:" + moduleName + ", module: " + nativeModuleWrapper);
          }
          this.wrapperCache.put(moduleName, nativeModuleWrapper);
        } catch (Exception e) {
          String errorMsg = "getModuleWrapper exception stack:" + Arrays.toString(e.getStackTrace());
          throw new Exception(errorMsg);
        }
      } else if (nsrPackage instanceof LazyPackage) {
        // The constructor stores a holder under the same name for every LazyPackage entry.
        // requireNonNull turns a missing holder into an exception, which is rewrapped below.
        try {
          ModuleHolder holder = Objects.requireNonNull(this.moduleHolders.get(moduleName));
          NativeModule nsrNativeModule = holder.getModule();
          nativeModuleWrapper = new NsrModuleWrapper(nsrNativeModule);
          if (FeatureFlags.debugLogEnabled) {
            RnLog.log("KdsNsrDev", "buildNativeModules::getModuleWrapper::LazyReactPackage moduleName:" + moduleName + ", module: " + nativeModuleWrapper);
          }
          this.wrapperCache.put(moduleName, nativeModuleWrapper);
        } catch (Exception e) {
          String errorMsg = "getModuleWrapper exception stack:" + Arrays.toString(e.getStackTrace());
          throw new Exception(errorMsg);
        }
      }
    }
    // Null is returned when the name is neither cached nor indexed.
    return nativeModuleWrapper;
  }

  public NsrModuleRegistry(List<NsrPackage> packages, NsrBridge bridge) throws Exception {
    if(PatchProxy.applyVoidTwoRefs(packages,bridge,this,NsrModuleRegistry.class,"1")) return;
    this.packageByModuleName = new HashMap<>();
    this.wrapperCache = new HashMap<>();
    this.moduleHolders = new HashMap<>();
    this.logTag = "KdsNsrDev";
    this.bridge = bridge;
    NsrReactContext themedContext = this.bridge.getThemedContext();
    if(PatchProxy.applyVoidTwoRefs(packages,themedContext,this,NsrModuleRegistry.class,"2")) return;
    // The caller's list is modified in place, so it must support add. The two built-in packages
    // are processed after the caller's own.
    packages.add(new ExtraPackage());
    packages.add(new CorePackage(null, NsrNoOpListener.INSTANCE, null, true,16,1));
    try {
      for (NsrPackage nsrPackage : packages) {
        if (nsrPackage instanceof TurboPackage) {
          TurboPackage turboPackage = (TurboPackage) nsrPackage;
          for (Map.Entry<String, ReactModuleInfo> nativeModule : turboPackage.getModuleInfos().entrySet()) {
            String moduleName = nativeModule.getKey();
            if (FeatureFlags.debugLogEnabled) {
              RnLog.log("KdsNsrDev", "buildNativeModules::TurboReactPackage moduleName:" + moduleName);
            }
            // This is a plain put, so a later TurboPackage overrides any earlier claim on the same
            // name, including one from a LazyPackage. A LazyPackage never overrides an existing
            // entry, as the next branch shows.
            this.packageByModuleName.put(moduleName, turboPackage);
          }
        } else if (nsrPackage instanceof LazyPackage) {
          LazyPackage lazyPackage = (LazyPackage) nsrPackage;
          for (ModuleHolder moduleHolder : lazyPackage.getNsrNativeModuleIterator(themedContext.getReactApplicationContext())) {
            String moduleName = moduleHolder.getName();
            if (!this.packageByModuleName.containsKey(moduleName)) {
              this.packageByModuleName.put(moduleName, lazyPackage);
              if (FeatureFlags.debugLogEnabled) {
                RnLog.log("KdsNsrDev", "buildNativeModules::LazyReactPackage moduleName:" + moduleName);
              }
            }

            if (!this.moduleHolders.containsKey(moduleName)) {
              this.moduleHolders.put(moduleName, moduleHolder);
            }
          }
        } else {
          List<NativeModule> modules = nsrPackage.createNativeModules(themedContext.getReactApplicationContext());
          for (NativeModule module : modules) {
            if (FeatureFlags.debugLogEnabled) {
              RnLog.log("KdsNsrDev", "buildNativeModules::NativeModule moduleName:" + module.getName());
            }
            this.wrapperCache.put(module.getName(), new NsrModuleWrapper(module));
          }
        }
      }
    } catch (Exception e) {
      // The rethrown exception carries only the text of the original stack trace as its message.
      String errorMsg = "buildNativeModules exception stack:" + Arrays.toString(e.getStackTrace());
      throw new Exception(errorMsg);
    }
  }
}
