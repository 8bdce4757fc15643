/*
 * Connects a script engine to native modules and to the NSR view layer. When onNativeEvent runs,
 * it registers two NativeModules functions on the engine, and both route into invokeNativeModule.
 * That method reads a module name, a method name and an optional argument list, resolves the
 * module through a lazily built NsrModuleRegistry, and invokes the method through the module's
 * wrapper. getViewManager likewise caches the view adapter from uiManager on first use. release
 * destroys the cached modules and clears both lazy fields, so later calls rebuild them. Most
 * methods first consult PatchProxy, and when it reports a replacement the body is skipped.
 */
package com.facebook.react.views.nsr;

import app.nsr.NodeViewAdapter;
import app.nsr.engine.NsrHost;
import app.nsr2.NsrUIManagerImpl;
import app.script.ScriptEngine;

import com.facebook.react.views.nsr.module.NsrModuleRegistry;
import com.facebook.react.views.nsr.module.NsrModuleWrapper;
import com.facebook.react.views.nsr.uimanager.NsrTemplateView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import log.RnLog;

import nsr.NsrReactContext;

public class NsrBridge extends NsrHost {
  public NsrReactContext themedContext;
  public NsrTemplateView uiManager;
  public NsrUIManagerImpl jsModule;
  public NsrModuleRegistry moduleRegistry;
  public String tag;

  /**
   * This constructor leaves uiManager null, yet getViewManager and getModuleRegistry dereference
   * it, so it must be assigned before either of them runs.
   */
  public NsrBridge(NsrReactContext reactContext) {
    if (PatchProxy.applyVoidOneRefs(reactContext, this, NsrBridge.class, "1")) return;
    tag = "KdsNsr";
    themedContext = reactContext;
  }

  public NsrBridge(NsrReactContext reactContext, NsrTemplateView uiManager) {
    if (PatchProxy.applyVoidTwoRefs(reactContext, uiManager, this, NsrBridge.class, "2")) return;
    tag = "KdsNsr";
    themedContext = reactContext;
    this.uiManager = uiManager;
  }

  @Override
  public void applyGlobalConfig(@NonNull Map<String, Object> globalConfig) {

  }

  @Override
  public NodeViewAdapter getViewManager() {
    Object result = PatchProxy.apply(this, NsrBridge.class, "3");
    if (result != PatchProxyResult.class) return (NodeViewAdapter) result;
    // The adapter is fetched once and cached. release resets jsModule to null, so the next call
    // fetches it again.
    if (jsModule == null) {
      jsModule = uiManager.getStateHolder();
    }
    return jsModule;
  }

  public NsrReactContext getThemedContext() {
    return themedContext;
  }

  public NsrTemplateView getUiManager() {
    return uiManager;
  }

  @Override
  public void onNativeEvent(ScriptEngine engine) {
    if (PatchProxy.applyVoidOneRefs(engine, this, NsrBridge.class, "5")) return;
    if (!PatchProxy.applyVoidOneRefs(engine, this, NsrBridge.class, "6")) {
      // Both names map to the same handler, so scripts may call either one with identical
      // arguments.
      engine.registerFunction("NativeModules","invoke",(args)->{
        return invokeNativeModule(args);
      });

      engine.registerFunction("NativeModules","invokeWithArgs",(args)->{
        return invokeNativeModule(args);
      });
    }
  }

  @Override
  public void release() {
    if (PatchProxy.applyVoid(this, NsrBridge.class, "11")) return;
    jsModule = null;
    NsrModuleRegistry registry = moduleRegistry;
    if (registry != null) {
      // Destroy every cached native module and drop its reflected methods.
      if (!PatchProxy.applyVoid(registry, NsrModuleRegistry.class, "4")) {
        // Only modules already wrapped in wrapperCache are destroyed. Holders in moduleHolders
        // that were never resolved get no destroy call.
        for (Map.Entry<String, NsrModuleWrapper> entry : registry.wrapperCache.entrySet()) {
          NsrModuleWrapper wrapper = entry.getValue();
          if (PatchProxy.applyVoid(wrapper, NsrModuleWrapper.class, "5")) {
            continue;
          }
          wrapper.nativeModule.onCatalystInstanceDestroy();
          wrapper.methods.clear();
        }
      }
    }
    // Dropping the registry makes getModuleRegistry build a new one, which scans all packages
    // again.
    moduleRegistry = null;
  }

  public NsrModuleRegistry getModuleRegistry() {
    Object result = PatchProxy.apply(this, NsrBridge.class, "4");
    if (result != PatchProxyResult.class) return (NsrModuleRegistry) result;
    // On failure the error goes to onNsrError and null is returned. moduleRegistry stays null, so
    // the next call tries to build it again.
    if (moduleRegistry == null) {
      try {
        NsrTemplateView manager = uiManager;
        Object created = PatchProxy.apply(manager, NsrTemplateView.class, "18");
        moduleRegistry = created != PatchProxyResult.class
            ? (NsrModuleRegistry) created
            : new NsrModuleRegistry(manager.viewPackages, manager.nsrTracker);
      } catch (Exception e) {
        uiManager.onNsrError(e.getMessage(),e);
      }
    }
    return moduleRegistry;
  }

  public final Object invokeNativeModule(Object[] args) {
    Object result = PatchProxy.applyOneRefs(args, this, NsrBridge.class, "7");
    if (result != PatchProxyResult.class) return result;
    try {
      // The expected layout is [moduleName, methodName] or [moduleName, methodName, List]. For
      // example, ["Storage", "get", ["key"]] calls get with the single argument "key".
      if (args == null || args.length < 2) {
        RnLog.log("KdsNsr", "NativeModules invokeWithArgs at least has 2 params!");
        return null;
      }
      String moduleName;
      Object patchedName = PatchProxy.applyOneRefs(args, this, NsrBridge.class, "8");
      if (patchedName != PatchProxyResult.class) {
        moduleName = (String) patchedName;
      } else {
        Object o = args[0];
        if (o instanceof String) {
          moduleName = (String) o;
        } else {
          RnLog.log("KdsNsr", "NativeModules first param moduleName must be String!");
          moduleName = null;
        }
      }
      String method;
      Object patchedMethod = PatchProxy.applyOneRefs(args, this, NsrBridge.class, "9");
      if (patchedMethod != PatchProxyResult.class) {
        method = (String) patchedMethod;
      } else {
        Object o = args[1];
        if (o instanceof String) {
          method = (String) o;
        } else {
          RnLog.log("KdsNsr", "NativeModules second param method must be String!");
          method = null;
        }
      }
      if (moduleName == null || method == null) {
        return null;
      }
      Object[] nativeModuleArgs;
      Object patchedArgs = PatchProxy.applyOneRefs(args, this, NsrBridge.class, "10");
      if (patchedArgs != PatchProxyResult.class) {
        nativeModuleArgs = (Object[]) patchedArgs;
      } else if (args.length == 3) {
        Object o = args[2];
        if (o instanceof List) {
          List argList = (List) o;
          nativeModuleArgs = argList.toArray();
        } else {
          RnLog.log("KdsNsr", "NativeModules second param method must be String!");
          nativeModuleArgs = null;
        }
      } else {
        nativeModuleArgs = null;
      }
      // Any exception here, including the one from a module name the registry does not know, is
      // reported through onNsrError below, and null is returned.
      return getModuleRegistry().getModuleWrapper(moduleName).invoke(method, nativeModuleArgs);
    } catch (Exception e) {
      uiManager.onNsrError("NativeModules invoke args:" + args, e);
    }
    return null;
  }
}
