/*
 * invoke tries annotated module methods first, then the registry's bridges, and otherwise reports
 * not found. call builds the argument array from the JSON params one parameter at a time, invokes
 * the method reflectively and maps each failure to an error code. Annotations are read from the
 * interface declaration that interfaceMethod finds, so module classes need not repeat them.
 */
package com.kwai.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.yoda.Yoda;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bridge2.BridgeRegistryImpl;
import app.bridge4.BridgeInvoker;
import app.bridge4.MainThreadBridgeInvoker;
import bridgeannotation.BridgeMethod;
import bridgecommon.Bridge;
import bridgeconfig.InvokeConfig;
import tracker.FmpTracker;
import bridgeannotation.BridgeParam;
import bridge.BridgeModule;
import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import jsbridge.BridgeCommand;
import webbridge.WebViewBridgeContext;

/**
 * Holds the bridge modules that pages may call and routes a call (namespace, method, JSON
 * params) to the module method marked with that BridgeMethod name. Parameters are bound by
 * their BridgeParam name (a nameless BridgeParam takes the whole JSON), the page's context,
 * activity or bridge context, and the callback; a plain return value goes to the callback.
 */
public final class BridgeManager {

    public static final BridgeManager instance = new BridgeManager();

    /**
     * These are the error codes handed to the callback: no method found, arguments that could not
     * be built, and a failure while invoking.
     */
    public static final int ERROR_NOT_FOUND = 125004;
    public static final int ERROR_PARAMS = 125007;
    public static final int ERROR_INVOKE = 125002;

    private static final Gson GSON = new Gson();

    /**
     * Modules are kept per namespace in registration order. Lookups scan each list in that order,
     * so the first registered module with a matching name wins.
     */
    private final Map<String, List<BridgeModule>> modules = new LinkedHashMap<>();

    /** The bridges registered one by one (namespace, method), run on the main thread when no module answers. */
    public final BridgeRegistryImpl registry = new BridgeRegistryImpl();
    private final BridgeInvoker registryInvoker = new MainThreadBridgeInvoker();

    /**
     * Adds the module under its namespace unless an equal one is already there; a duplicate is
     * ignored, not replaced.
     */
    public synchronized void register(BridgeModule api) {
        List<BridgeModule> list = modules.get(api.getNamespace());
        if (list == null) {
            list = new ArrayList<>();
            modules.put(api.getNamespace(), list);
        }
        if (!list.contains(api)) {
            list.add(api);
        }
    }

    /**
     * Every namespace with the method names that the page can call: its modules' methods, the
     * registry's bridges and, on a web page, the container's functions and the page's own.
     */
    public synchronized Map<String, List<String>> getSupportedMethods(BridgeContext context) {
        // The LinkedHashMap keeps namespaces in first-seen order: module namespaces first, then
        // the registry's, then web commands.
        Map<String, List<String>> result = new LinkedHashMap<>();
        for (Map.Entry<String, List<BridgeModule>> entry : modules.entrySet()) {
            for (BridgeModule api : entry.getValue()) {
                // getMethods includes inherited public methods. Only those with a BridgeMethod on
                // the method itself or on its interface declaration count.
                for (Method method : api.getClass().getMethods()) {
                    BridgeMethod bridgeMethod = findBridgeMethod(api.getClass(), method);
                    if (bridgeMethod != null) {
                        addSupported(result, entry.getKey(), bridgeMethod.value());
                    }
                }
            }
        }
        for (Map.Entry<String, List<String>> entry : registry.listBridges().entrySet()) {
            for (String name : entry.getValue()) {
                addSupported(result, entry.getKey(), name);
            }
        }
        if (context instanceof WebViewBridgeContext) {
            // The container's and the page's commands are merged here, and addSupported drops any
            // name that is already listed.
            Set<BridgeCommand> commands = new LinkedHashSet<>(Yoda.get().getFunctionCommands());
            commands.addAll(((WebViewBridgeContext) context).getWebView().getJavascriptBridge().getFunctionCommands());
            for (BridgeCommand command : commands) {
                addSupported(result, command.namespace, command.command);
            }
        }
        return result;
    }

    private static void addSupported(Map<String, List<String>> result, String namespace, String name) {
        List<String> names = result.get(namespace);
        if (names == null) {
            names = new ArrayList<>();
            result.put(namespace, names);
        }
        // The contains check keeps each namespace's names unique. For example, a name that both a
        // module and the registry offer appears once.
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    /**
     * Runs namespace.name with the JSON params; the outcome goes to the callback. Returns false,
     * after an error to the callback, when no module or registered bridge answers the call.
     */
    public boolean invoke(final BridgeContext context, String namespace, String name,
                          final String params, final BridgeCallback<Object> callback) {
        final BridgeModule api;
        final Method method;
        final BridgeMethod bridgeMethod;
        // Only the lookup holds the lock. The method itself runs unlocked, so a slow bridge method
        // does not hold up register or other lookups.
        synchronized (this) {
            BridgeModule foundApi = null;
            Method foundMethod = null;
            BridgeMethod foundAnnotation = null;
            List<BridgeModule> list = modules.get(namespace);
            if (list != null) {
                outer:
                for (BridgeModule candidate : list) {
                    for (Method m : candidate.getClass().getMethods()) {
                        BridgeMethod annotation = findBridgeMethod(candidate.getClass(), m);
                        // The first module in list order with a method of that BridgeMethod name
                        // wins, and break outer leaves both loops.
                        if (annotation != null && annotation.value().equals(name)) {
                            foundApi = candidate;
                            foundMethod = m;
                            foundAnnotation = annotation;
                            break outer;
                        }
                    }
                }
            }
            api = foundApi;
            method = foundMethod;
            bridgeMethod = foundAnnotation;
        }
        // The registry is asked only when no module matched, so a module method hides a registry
        // bridge with the same namespace and name.
        Bridge<Object> bridge = api == null ? (Bridge<Object>) registry.getBridge(namespace, name) : null;
        if (bridge != null) {
            // Registry bridges run through the main-thread invoker. Null params become an empty
            // string, and a failure's extra value is dropped when it is passed to onError.
            registryInvoker.invoke(new FmpTracker(namespace, name, context, new InvokeConfig()), bridge,
                    params == null ? "" : params, new bridgecommon.BridgeCallback<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            callback.onSuccess(result);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage, Object extra) {
                            callback.onError(errorCode, errorMessage);
                        }
                    });
            return true;
        }
        if (api == null) {
            callback.onError(ERROR_NOT_FOUND, "the bridge " + namespace + "." + name + " is not found");
            return false;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                call(context, api, method, bridgeMethod, params, callback);
            }
        };
        // With forceMainThread set and the call made off the main thread, the method is posted, so
        // invoke returns true before it runs. Otherwise the method runs on the calling thread
        // before invoke returns.
        if (bridgeMethod.forceMainThread() && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            call.run();
        }
        return true;
    }

    private void call(BridgeContext context, BridgeModule api, Method method, BridgeMethod bridgeMethod,
                      String params, BridgeCallback<Object> callback) {
        Object[] args;
        boolean hasCallback = false;
        try {
            // Null or empty params leave json null, so every named parameter gets its type's
            // default. Malformed JSON throws a RuntimeException from Gson, which the catch below
            // reports as ERROR_PARAMS.
            JsonElement json = params == null || params.isEmpty() ? null : JsonParser.parseString(params);
            Type[] types = method.getGenericParameterTypes();
            Class<?>[] classes = method.getParameterTypes();
            // Parameter annotations are read from the interface declaration, because overriding
            // methods do not inherit them.
            Annotation[][] annotations = interfaceMethod(api.getClass(), method).getParameterAnnotations();
            args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                BridgeParam param = null;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof BridgeParam) {
                        param = (BridgeParam) annotation;
                    }
                }
                if (param != null) {
                    JsonElement value = json;
                    // A named BridgeParam reads that key of a JSON object. For example, params
                    // {"id":3} bound to an int "id" gives 3, while a missing key or non-object
                    // JSON gives 0.
                    if (!param.value().isEmpty()) {
                        value = json != null && json.isJsonObject() ? ((JsonObject) json).get(param.value()) : null;
                    }
                    args[i] = value == null || value.isJsonNull() ? defaultValue(classes[i]) : fromJson(value, types[i], classes[i]);
                } else if (classes[i].isAssignableFrom(BridgeCallback.class)) {
                    args[i] = callback;
                    hasCallback = true;
                } else if (classes[i].isInstance(context)) {
                    args[i] = context;
                } else if (Activity.class.isAssignableFrom(classes[i]) || classes[i] == Context.class) {
                    // An Activity or Context parameter takes the page's context only when the
                    // types fit. For example, an Activity parameter on a page whose context is no
                    // Activity gets null.
                    Context pageContext = context != null ? context.getContext() : null;
                    args[i] = classes[i].isInstance(pageContext) ? pageContext : null;
                } else {
                    // Any other unannotated parameter gets null, or zero or false for primitives.
                    args[i] = defaultValue(classes[i]);
                }
            }
        } catch (RuntimeException e) {
            // Failures while building the arguments, such as JSON that Gson cannot convert to the
            // parameter type, become ERROR_PARAMS.
            callback.onError(ERROR_PARAMS, "params error: " + e.getMessage());
            return;
        }
        Object result;
        try {
            result = method.invoke(api, args);
        } catch (InvocationTargetException e) {
            // An exception thrown by the bridge method arrives wrapped, and the text reported is
            // its cause.
            callback.onError(ERROR_INVOKE, String.valueOf(e.getCause()));
            return;
        } catch (IllegalAccessException e) {
            callback.onError(ERROR_INVOKE, e.toString());
            return;
        }
        // A method that takes the callback answers through it, so its return value is not
        // reported.
        if (hasCallback) {
            return;
        }
        if (method.getReturnType() != void.class) {
            // A non-empty returnKey wraps the result. For example, returnKey "ok" with result true
            // sends {ok=true}.
            if (!bridgeMethod.returnKey().isEmpty()) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put(bridgeMethod.returnKey(), result);
                callback.onSuccess(map);
            } else {
                callback.onSuccess(result);
            }
        } else if (bridgeMethod.notifySuccess()) {
            // A void method reports success, with null, only when notifySuccess is set; otherwise
            // call leaves the callback untouched.
            callback.onSuccess(null);
        }
    }

    private static Object fromJson(JsonElement value, Type type, Class<?> clazz) {
        // A String parameter given a JSON object or array receives its JSON text, for example
        // {"a":1}, rather than a Gson error.
        if (clazz == String.class && !value.isJsonPrimitive()) {
            return value.toString();
        }
        return GSON.fromJson(value, type);
    }

    private static Object defaultValue(Class<?> clazz) {
        if (!clazz.isPrimitive()) {
            return null;
        }
        if (clazz == boolean.class) {
            return false;
        }
        if (clazz == char.class) {
            return '\0';
        }
        // Gson parses "0" into the primitive's type: 0 for int, 0L for long, 0.0 for double.
        // Boolean and char are set directly above.
        return GSON.fromJson("0", clazz);
    }

    private static BridgeMethod findBridgeMethod(Class<?> clazz, Method method) {
        return interfaceMethod(clazz, method).getAnnotation(BridgeMethod.class);
    }

    /**
     * The annotations sit on the bridge interface's method, not on the module's override.
     */
    private static Method interfaceMethod(Class<?> clazz, Method method) {
        // A method annotated on the class itself is used as it is.
        if (method.isAnnotationPresent(BridgeMethod.class)) {
            return method;
        }
        // Walks the class and then each superclass, checking the interfaces each one implements
        // directly; findIn then looks through their parents. The first annotated declaration with
        // the same name and parameter types wins.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Class<?> itf : c.getInterfaces()) {
                Method found = findIn(itf, method);
                if (found != null) {
                    return found;
                }
            }
        }
        // When no annotated declaration is found, the method itself is returned, and
        // findBridgeMethod then yields null for it.
        return method;
    }

    private static Method findIn(Class<?> itf, Method method) {
        try {
            Method m = itf.getMethod(method.getName(), method.getParameterTypes());
            if (m.isAnnotationPresent(BridgeMethod.class)) {
                return m;
            }
        } catch (NoSuchMethodException ignored) {
            // not declared here
        }
        // Searches the parent interfaces depth-first when this interface has no annotated match.
        for (Class<?> parent : itf.getInterfaces()) {
            Method found = findIn(parent, method);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
