/*
 * Acts as a React context that works with or without a bound reactContext. While one is set,
 * activity, native module and JS module lookups are forwarded to it; otherwise they are answered
 * from activityRef and from the nativeModules and jsModules maps that the constructor fills.
 * Several methods first ask PatchProxy, and any result other than PatchProxyResult.class is
 * returned in place of the method body.
 */
package nsr;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.util.RCTLog;
import com.facebook.react.views.nsr.module.NsrExceptionsManagerModule;
import com.facebook.react.views.nsr.module.NsrProfileModule;
import com.facebook.react.views.nsr.module.NsrRCTEventEmitter;
import com.facebook.react.views.nsr.module.NsrRCTLog;
import com.facebook.react.views.nsr.uimanager.NsrUIManagerModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rn.bridge.ModuleProvider;
import rn.bridge.PendingEventTask;
import uimanager.layout.ThemedReactContext;
import logging.KrnLog;
import app.nsr2.NsrManager;

public class NsrReactContext extends ThemedReactContext {
    public final NsrManager eventHandler;
    public ModuleProvider moduleProvider;
    /**
     * When non-null, lookups go to this context and jsEngineBindSuccess reports true.
     */
    public ThemedReactContext reactContext;
    public int nsrMode;
    /**
     * Read by getCurrentActivity only while reactContext is null; the weak reference lets the
     * activity be collected.
     */
    public WeakReference<Activity> activityRef;
    public final Map<String, NativeModule> nativeModules = new HashMap<>();
    public final Map<Integer, Set<PendingEventTask>> tagTasks = new HashMap<>();
    public final Map<Class<? extends JavaScriptModule>, JavaScriptModule> jsModules = new HashMap<>();
    public final Set<Runnable> releaseTasks = new HashSet<>();
    public HashMap<Integer, Integer> tagMapping = new HashMap<>();

    public ThemedReactContext getReactContext() {
        return this.reactContext;
    }

    @Override
    public boolean jsEngineBindSuccess() {
        return this.reactContext != null;
    }

    public void setNsrMode(int i) {
        this.nsrMode = i;
    }

    /**
     * Returns the stored set itself, not a copy, or null when the tag has no entry.
     */
    public Set<PendingEventTask> getListeners(int viewTag) {
        Object result = PatchProxy.applyInt(NsrReactContext.class, "1", this, viewTag);
        if (result != PatchProxyResult.class) {
            return (Set) result;
        }
        return this.tagTasks.get(Integer.valueOf(viewTag));
    }

    /**
     * Overridden with an empty body, so runnables posted here are not run by this context.
     */
    @Override
    public void runOnNativeModulesQueueThread(Runnable runnable) {
    }

    /**
     * Prefers the bound context's activity and falls back to activityRef, giving null when that
     * reference is unset or its activity has been collected.
     */
    @Override
    public Activity getCurrentActivity() {
        Object result = PatchProxy.apply(this, NsrReactContext.class, "16");
        if (result != PatchProxyResult.class) {
            return (Activity) result;
        }
        if (reactContext != null) {
            return reactContext.getCurrentActivity();
        } else if (activityRef == null) {
            return null;
        } else {
            return activityRef.get();
        }
    }

    @Override
    public <T> T getNativeModule(Class<T> cls) {
        Object result = PatchProxy.applyOneRefs(cls, this, NsrReactContext.class, "10");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        ReactContext reactContext = this.reactContext;
        if (reactContext != null) {
            return reactContext.getNativeModule(cls);
        }
        // Without a bound JS engine, modules are looked up by their @ReactModule name
        Object nameResult = PatchProxy.applyOneRefs(cls, this, NsrReactContext.class, "12");
        String name;
        if (nameResult != PatchProxyResult.class) {
            name = (String) nameResult;
        } else {
            module.ReactModule moduleAnnotation = cls.getAnnotation(module.ReactModule.class);
            if (moduleAnnotation == null) {
                throw new IllegalArgumentException("Could not find @ReactModule annotation in " + cls.getCanonicalName());
            }
            name = moduleAnnotation.name();
        }
        Object moduleResult = PatchProxy.applyOneRefs(name, this, NsrReactContext.class, "13");
        NativeModule nativeModule;
        if (moduleResult != PatchProxyResult.class) {
            nativeModule = (NativeModule) moduleResult;
        } else {
            nativeModule = this.nativeModules.get(name);
            if (nativeModule == null) {
                throw new IllegalArgumentException("Could not find nsr module with name:" + name);
            }
        }
        return (T) nativeModule;
    }

    /**
     * Without a bound context, returns the registered instance, or null when the class was never
     * registered; nothing is created on demand.
     */
    @Override
    public <T> T getJSModule(Class<T> cls) {
        Object result = PatchProxy.applyOneRefs(cls, this, NsrReactContext.class, "11");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        ReactContext reactContext = this.reactContext;
        if (reactContext != null) {
            return reactContext.getJSModule(cls);
        }
        return (T) this.jsModules.get(cls);
    }

    /**
     * Only logs the exception; it is neither rethrown nor passed on.
     */
    @Override
    public void handleException(Exception exc) {
        if (PatchProxy.applyVoidOneRefs(exc, this, NsrReactContext.class, "14")) {
            return;
        }
        KrnLog.error("ReactNative-Crash", "Unable to handle Exception:", exc);
    }

    @Override
    public boolean isNsrContext() {
        return true;
    }

    /**
     * The parent is built from a new ReactApplicationContext around the given context. Provider
     * entries go in first, so the three native modules and two JS modules put afterwards replace
     * any provider entries with the same key. If PatchProxy.applyVoid returns true for either
     * block, that map is left empty.
     */
    public NsrReactContext(Context context, NsrManager nsrManager, ModuleProvider moduleProvider) {
        super(new ReactApplicationContext(context), context, null);
        this.eventHandler = nsrManager;
        this.moduleProvider = moduleProvider;
        // Register native modules
        if (!PatchProxy.applyVoid(this, NsrReactContext.class, "8")) {
            ModuleProvider provider = this.moduleProvider;
            if (provider != null) {
                Map<String, NativeModule> nativeModules = provider.getNativeModules(this);
                if (nativeModules != null) {
                    this.nativeModules.putAll(nativeModules);
                }
            }
            this.nativeModules.put("UIManager", new NsrUIManagerModule(this));
            this.nativeModules.put("ProfileModule", new NsrProfileModule(this));
            this.nativeModules.put("ExceptionsManager", new NsrExceptionsManagerModule(getReactApplicationContext(), null));
        }
        // Register JS modules
        if (!PatchProxy.applyVoid(this, NsrReactContext.class, "9")) {
            ModuleProvider provider = this.moduleProvider;
            if (provider != null && provider.getJsModules(this) != null) {
                this.jsModules.putAll(this.moduleProvider.getJsModules(this));
            }
            this.jsModules.put(RCTEventEmitter.class, new NsrRCTEventEmitter(this));
            this.jsModules.put(RCTLog.class, new NsrRCTLog(this));
        }
    }
}
