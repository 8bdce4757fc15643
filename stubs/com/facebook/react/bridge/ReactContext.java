package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the context of one React instance. With its
 * bridge (catalyst instance) active, JS modules that native code calls deliver their calls to the
 * JS listeners registered here: a device event (RCTDeviceEventEmitter.emit) by its name, a view
 * event (RCTEventEmitter.receiveEvent, receiveTouches) by the called method.
 */
public class ReactContext extends ContextWrapper {
    private final List<JsEventListener> jsEventListeners = new ArrayList<>();
    private CatalystInstance catalystInstance;

    public ReactContext(Context base) {
        super(base);
    }

    private java.lang.ref.WeakReference<android.app.Activity> currentActivity;

    /** The activity in front of this instance's pages now (set when that activity resumes). */
    public void onHostResume(android.app.Activity activity) {
        currentActivity = activity == null ? null : new java.lang.ref.WeakReference<>(activity);
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    private final java.util.concurrent.CopyOnWriteArraySet<LifecycleEventListener> lifecycleEventListeners =
            new java.util.concurrent.CopyOnWriteArraySet<>();

    /** Tells the listener of the host activity's resume from now on. */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.remove(listener);
    }

    public android.app.Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    private NativeModuleCallExceptionHandler nativeModuleCallExceptionHandler;

    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        this.nativeModuleCallExceptionHandler = handler;
    }

    /**
     * An exception of native code run for this instance: it goes to the instance's handler while
     * the bridge is up; without a handler or bridge it is thrown again.
     */
    public void handleException(Exception e) {
        if (catalystInstance != null && !catalystInstance.isDestroyed() && nativeModuleCallExceptionHandler != null) {
            nativeModuleCallExceptionHandler.handleException(e);
        } else {
            throw new RuntimeException(e);
        }
    }

    public void initializeWithInstance(CatalystInstance instance) {
        this.catalystInstance = instance;
    }

    public boolean hasActiveCatalystInstance() {
        return catalystInstance != null && !catalystInstance.isDestroyed();
    }

    /** Whether the context has a catalyst instance, destroyed or not. */
    public boolean hasCatalystInstance() {
        return catalystInstance != null;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    /** Registers a JS listener for events emitted from native code. */
    public void addJsEventListener(JsEventListener listener) {
        jsEventListeners.add(listener);
    }

    /** Delivers an event to the JS listeners (RCTDeviceEventEmitter.emit). */
    public void emitDeviceEvent(String eventName, Object data) {
        for (JsEventListener listener : new ArrayList<>(jsEventListeners)) {
            listener.onEvent(eventName, data);
        }
    }

    /** The JS module of the interface: each call goes to the JS listeners. */
    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> moduleInterface) {
        return (T) Proxy.newProxyInstance(moduleInterface.getClassLoader(), new Class<?>[] {moduleInterface},
                (proxy, method, args) -> {
                    if (method.getName().equals("emit")) {
                        emitDeviceEvent((String) args[0], args[1]);
                    } else {
                        emitDeviceEvent(method.getName(), args);
                    }
                    return null;
                });
    }

    /** A JS-side listener of events. */
    public interface JsEventListener {
        void onEvent(String eventName, Object data);
    }

    private final java.util.Map<Class<?>, Object> nativeModules = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The instance's native module of the class, made on first use (with this context when the
     * module takes one); null when it cannot be made.
     */
    @SuppressWarnings("unchecked")
    public <T> T getNativeModule(Class<T> moduleClass) {
        Object module = nativeModules.get(moduleClass);
        if (module == null) {
            try {
                module = null;
                for (java.lang.reflect.Constructor<?> constructor : moduleClass.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 1 && types[0].isInstance(this)) {
                        module = constructor.newInstance(this);
                        break;
                    }
                }
                if (module == null) {
                    module = moduleClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
            nativeModules.put(moduleClass, module);
        }
        return (T) module;
    }
}
