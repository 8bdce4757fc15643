/*
 * Adapts the KRN runtime to the NetworkServiceProvider contract that a pre-request and network
 * optimization layer consumes. Each getter either returns a value read from KrnManager, KdsConfig
 * or KrnDebugConfig, or builds a fresh anonymous adapter that forwards to them. Several adapters
 * look up KrnPreRequestConfig from KrnManager's instance config on every call, and log and return
 * null or skip the work when it is absent. Config reads go through getConfigOrDefault, which falls
 * back to the caller's default on failure and registers a switch observer only when a context is
 * passed. Bridge calls copy their arguments into an array with one spare trailing slot, where a
 * callback or promise wrapper is placed before the call goes through DevToolsBridge.
 */
package com.kuaishou.krn.prerequest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import app.rn.bridge.BundleManager;
import app.util3.NumberParser;

import intercept.NetworkInterceptResult;

import analytics.AnalyticsHub;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kuaishou.krn.KrnManager;
import com.kwai.bridge.BridgeDispatcher;

import bridging.BridgeCall.Callback;
import bridging.BridgeCall.Promise;
import bridging.PageDurationCalculator;

import krnlog.KrnLogger;
import logs.ReactNativeLogger;

import com.google.gson.JsonElement;

import callbacks.BridgeCallback;

import reflection.DevToolsBridge;

import krnconfig.KrnPreRequestConfig;

import kds.config2.KdsConfig;

import kds.network.BridgeInvoker;
import kds.network.DebugWindow;
import kds.network.ExpConfig;
import kds.network.NetworkEventCallback;
import kds.network.NetworkRequestConfig;
import kds.network.NetworkServiceProvider;
import kds.network.PreferenceProvider;
import kds.network.StringListCallback;

import wrappers.CallbackWrapper;
import wrappers.PromiseCallback;
import wrappers.RequestWrapper;

import logging2.Logger;

import krnstage.RequestStageInfo;
import krnstage.RequestStageRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import page.PageContext;

import debug.KrnDebugConfig;

import okhttp3.Interceptor;
import okhttp3.Request;

import devinfo.DebugInfo;

import switches.SwitchConfigStore;

/**
 * The provider holds no fields, so each getter builds its result on demand. Adapters returned from
 * separate calls are distinct objects that share only the instances behind the various
 * getInstance() calls.
 */
public class KrnPreRequestProvider implements NetworkServiceProvider {

    @Override
    public PageDurationCalculator getPreRequestConfig() {
        // The pre-request config is optional on the instance config, so callers of this getter
        // must handle a null result.
        KrnPreRequestConfig krnPreRequestConfig = KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig();
        if (krnPreRequestConfig != null) {
            return krnPreRequestConfig.getDurationCalculator();
        }
        return null;
    }

    @Override
    public Gson getGson() {
        return KrnManager.getInstance().getGson();
    }

    @Override
    public Logger getLogger() {
        // A new Logger is created on each call. It forwards info, warn and error unchanged, with
        // the same tag, message and throwable, to ReactNativeLogger.
        return new Logger() {
            @Override
            public void i(String tag, String message) {
                ReactNativeLogger.info(tag, message);
            }

            @Override
            public void w(String tag, String message, Throwable error) {
                ReactNativeLogger.warn(tag, message, error);
            }
            @Override
            public void e(String tag, String message, Throwable error) {
                ReactNativeLogger.error(tag, message, error);
            }
        };
    }

    @Override
    public ExpConfig getKrnConfigProvider() {
        return new ExpConfig() {
            @Override
            public boolean isConfigReady() {
                // This always reports ready, so consumers never wait for config. The switch
                // getters below read KdsConfig afresh on every call rather than caching a value.
                return true;
            }

            @Override
            public boolean isKdsPreRequestEnabled() {
                return KdsConfig.kdsPreRequestEnabled.getValue();
            }

            @Override
            public boolean isKdsPreCreateViewEnabled() {
                return KdsConfig.kdsPreCreateViewEnabled.getValue();
            }

            @Override
            public boolean isKrnPreRequestEnabled() {
                return KdsConfig.krnPreRequestEnabled.getValue();
            }

            @Override
            public boolean isKdsPreRenderEnabled() {
                return KdsConfig.isPreRenderEnabled();
            }

            @Override
            public double getPreRequestRatio() {
                // The ratio is passed through as KdsConfig returns it, and no range is enforced
                // here.
                return KdsConfig.getPreRequestRatio();
            }

            @Override
            public boolean isKdsPreConnectEnabled() {
                return KdsConfig.kdsPreConnectEnabled.getValue();
            }

            @Override
            public boolean isPreRequestAllowed() {
                // This reduces to: (render disabled and logs enabled) or (render not disabled and
                // preRequestAllowed). With render disabled the KdsConfig switch is not consulted at
                // all.
                boolean shouldEnableRequestForTest = KrnManager.getInstance().isRenderDisabled() && KrnDebugConfig.getInstance().isLogsEnabled();
                return shouldEnableRequestForTest || (!KrnManager.getInstance().isRenderDisabled() && KdsConfig.preRequestAllowed.getValue());
            }

            @Override
            public Map<String, ArrayList<Map<String, Object>>> getPreRequestBusinessMap() {
                // Builds the runtime Type Map<String, ArrayList<Map<String, Object>>>, so that
                // Gson can rebuild the nested generic shape that erasure would otherwise lose.
                Type mapType = TypeToken.getParameterized(Map.class, String.class,
                        TypeToken.getParameterized(ArrayList.class,
                                new TypeToken<Map<String, Object>>(){}.getType())
                                .getType())
                        .getType();

                Map<String, ArrayList<Map<String, Object>>> businessMap = Collections.emptyMap();

                try {
                    Map defaultPreRequestBusinessMap = Collections.emptyMap();
                    // A null context means the KRNPreRequestForAndroid switch is read but no
                    // observer is registered for later changes.
                    Map krnPreRequestBusinessMap = getConfigOrDefault("KRNPreRequestForAndroid", null, mapType, defaultPreRequestBusinessMap);
                    Gson gson = KrnManager.getInstance().getGson();
                    // Round-trips the value through JSON to coerce whatever KdsConfig returned
                    // into the declared nested types. If anything fails, businessMap stays the
                    // immutable empty map, so callers should not mutate the result.
                    businessMap = gson.fromJson(gson.toJson(krnPreRequestBusinessMap), mapType);
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "getPreRequestBusinessMap Exception: " + e, null);
                }
                return businessMap;
            }

            @Override
            public Map<String, Map<String, Object>> getKrnOptimizeConfig(ExpConfigContext expConfigContext) {

                // Type for a map from each top-level key to its own option map.
                Type MapType = TypeToken.getParameterized(Map.class, String.class,
                        new TypeToken<Map<String, Object>>(){}.getType())
                        .getType();

                Map<String, Map<String, Object>> defaultConfig = Collections.emptyMap();
                // Unlike the business map, this result is returned as getConfigOrDefault produced
                // it, with no Gson round-trip.
                return getConfigOrDefault("KRNOptimizeUseKswtichConfig", expConfigContext,
                        MapType, defaultConfig);
            }

            @Override
            public Map<String, String> getPrerequestConfigMap(ExpConfigContext expConfigContext, Type stringMapType, Map<String, String> defaultMap) {
                // This and the two getters below pass the caller's Type and default straight
                // through, so the observer is registered only when expConfigContext is non-null.
                return getConfigOrDefault("KrnPrerequestConfigMapKey", expConfigContext, stringMapType, defaultMap);
            }

            @Override
            public Map<String, ArrayList<String>> getPreconnectConfigMap(ExpConfigContext expConfigContext, Type arrayListType, Map<String, ArrayList<String>> defaultMap) {
                return getConfigOrDefault("KrnPreconnectConfigMapKey", expConfigContext, arrayListType, defaultMap);
            }

            @Override
            public Map<String, ArrayList<String>> getKlinkProxyResponseCheckKeys(ExpConfigContext expConfigContext, Type arrayListType, Map<String, ArrayList<String>> defaultValues) {
                return getConfigOrDefault("KDSKlinkProxyResponseObjectCheckKey", expConfigContext, arrayListType, defaultValues);
            }

            @Override
            public JsonElement getKlinkProxyConfig(ExpConfigContext expConfigContext, Type mapType, JsonElement jsonElement) {
                // Unlike getConfigOrDefault, this registers the observer even when the context is
                // null. mapType is used only for that registration. The current value then comes
                // from SwitchConfigStore, falling back to jsonElement.
                observeSwitch("KDS_klink_proxy", expConfigContext, mapType, jsonElement);
                return SwitchConfigStore.INSTANCE.getConfig(null, "KDS_klink_proxy", jsonElement);
            }

            @Override
            public <T> T getConfigValue(String string, Type type, T t) {
                // This bypasses getConfigOrDefault, so no observer is registered and exceptions
                // from KdsConfig propagate to the caller.
                return KdsConfig.getConfig(string, type, t);
            }

            // Without a pre-request config the registration is logged and dropped, with no retry,
            // so that switch stays unobserved for the session.
            public final <T> void observeSwitch(String configKey, ExpConfigContext expConfigContext, Type type, T defaultValues) {
                KrnPreRequestConfig krnPreRequestConfig = KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig();
                if (krnPreRequestConfig != null) {
                    krnPreRequestConfig.addSwitchObserver(configKey, expConfigContext, type, defaultValues);
                } else {
                    KrnLogger.error("KdsNetworkOptManager", "addSwitchObserve(): getKrnNetPreRequestConfig is null", null);
                }
            }

            // Returns defaultValues if KdsConfig.getConfig throws. If the read succeeds and only
            // observeSwitch throws, configMap already holds the fetched value, so that value is
            // returned after the error is logged.
            public final <T> T getConfigOrDefault(String configKey, ExpConfigContext expConfigContext, Type type, T defaultValues) {
                T configMap = defaultValues;
                try {
                    configMap = KdsConfig.getConfig(configKey, type, defaultValues);
                    // The switch is only observed when a context is given
                    if (expConfigContext != null) {
                        observeSwitch(configKey, expConfigContext, type, defaultValues);
                    }
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "get " + configKey + " Exception: " + e, null);
                }
                return configMap;
            }
        };
    }

    @Override
    public Boolean isKrnPreRequest() {
        // Render-disabled mode is what this provider reports as KRN pre-request mode.
        return KrnManager.getInstance().isRenderDisabled();
    }

    @Override
    public BridgeInvoker getReactBridge() {
        return new BridgeInvoker() {
            @Override
            public Activity getCurrentActivity() {
                // Returns null when no pre-request config is installed.
                KrnPreRequestConfig krnPreRequestConfig = KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig();
                if (krnPreRequestConfig != null) {
                    return krnPreRequestConfig.getCurrentActivity();
                }
                return null;
            }

            @Override
            public Context getContext() {
                // Wraps the application context in a new ReactApplicationContext on each call, so
                // no instance is shared between calls.
                return new ReactApplicationContext(BundleManager.getAppContext());
            }

            @Override
            public Field getCurrentActivityField() {
                try {
                    // If the field is not found, the lookup is logged and rethrown as an unchecked
                    // RuntimeException, so callers get an exception and never null.
                    return ReactContext.class.getDeclaredField("mCurrentActivity");
                } catch (NoSuchFieldException e) {
                    KrnLogger.error("KdsNetworkOptManager", "getReactContextField fail: " + e.getMessage(), e);
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void callWithCallback(Object moduleName, String functionName, Object[] arguments, Callback callback) {
                // index is captured before reassignment because it equals the spare last slot that
                // convertArgs appends. For example, two arguments give a new array of length 3,
                // and the callback goes at index 2.
                int index = arguments.length;
                arguments = convertArgs(arguments);
                arguments[index] = new CallbackWrapper(callback);
                // The callback wrapper is always the final argument seen by the invoked method.
                DevToolsBridge.invoke(moduleName, functionName, arguments);
            }

            @Override
            public void callWithPromise(Object moduleName, String functionName, Object[] arguments, Promise promise) {
                // The same trailing-slot scheme as callWithCallback, with the slot holding a
                // promise adapter instead.
                int index = arguments.length;
                arguments = convertArgs(arguments);
                arguments[index] = new PromiseCallback() {
                    @Override
                    public void resolve(Object args) {
                        // A resolved value is forwarded to the promise unchanged.
                        promise.onSuccess(args);
                    }

                    @Override
                    public void reject(String code, String message, Throwable error, WritableMap userInfo) {
                        // A code that is not a decimal integer (such as "E_FAILED") is passed on
                        // as -1. User info is always passed on as null.
                        promise.onError(NumberParser.parseIntOrDefault(code, -1), message, error, null);
                    }
                };
                DevToolsBridge.invoke(moduleName, functionName, arguments);
            }

            // Copies the arguments into an array with one extra trailing slot;
            // maps marked with "ReadableMap" are turned into native maps.
            public final Object[] convertArgs(Object[] arguments) {
                int length = arguments.length;
                Object[] newArgs = new Object[length + 1];

                for (int i = 0; i < length; i++) {
                    // Only Map arguments are inspected, and every other argument is copied by
                    // reference.
                    if (arguments[i] instanceof Map) {
                        // The marker key is removed from the caller's own map before conversion,
                        // so the input is mutated. For example, {"ReadableMap": true, "a": 1}
                        // becomes a native map holding only a=1, and passing the same map again
                        // would leave it unconverted because the marker is gone.
                        if (((Map<?, ?>)arguments[i]).containsKey("ReadableMap")) {
                            ((Map<?, ?>)arguments[i]).remove("ReadableMap");
                            newArgs[i] = Arguments.makeNativeMap((Map<String, Object>) arguments[i]);
                        } else {
                            newArgs[i] = arguments[i];
                        }
                    } else {
                        newArgs[i] = arguments[i];
                    }
                }
                return newArgs;
            }
        };
    }


    @Override
    public String getAppVersion() {
        return KrnManager.getInstance().getCommonParams().getAppVersion();
    }


    @Override
    public NetworkEventCallback getEventReporter() {
        return new NetworkEventCallback() {
            @Override
            public void onRequestFinished(String bundleId, String requestType, String operatorName, long activityState, long timeStampMs) {
                RequestStageRegistry registry = RequestStageRegistry.getInstance();
                // Each finished request is appended to the registry's shared stages list, and no
                // deduplication happens here.
                registry.stages.add(new RequestStageInfo(bundleId, requestType, operatorName, activityState, timeStampMs));
            }
        };
    }

    @Override
    public PreferenceProvider getKlinkService() {
        return new PreferenceProvider() {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // Preference storage is delegated to KrnManager with the caller's name and mode
                // unchanged.
                return KrnManager.getInstance().getPreferences(name, mode);
            }

            @Override
            public NetworkInterceptResult interceptRequest(Request request, Interceptor.Chain chain, int preCoreStage, NetworkInterceptResult result) {
                KrnPreRequestConfig krnPreRequestConfig = KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig();
                if (krnPreRequestConfig != null) {
                    // When no config is present, null is returned rather than the incoming result,
                    // so callers must treat null as no interception outcome.
                    return krnPreRequestConfig.interceptRequest(request, chain, preCoreStage, result);
                }
                KrnLogger.error("KdsNetworkOptManager", "KdsKlinkService.syncSendMessage2Klink(): getKrnNetPreRequestConfig is null", null);
                return null;
            }
        };
    }

    @Override
    public Boolean isPreRequestEnabled() {
        // Both debug switches must be on. If either one is off, the result is false.
        return KrnDebugConfig.getInstance().isNetworkOptEnabled() && KrnDebugConfig.getInstance().isPreRequestSwitchOn();
    }

    @Override
    public DebugWindow getDebugWindow() {
        return new DebugWindow() {
            @Override
            public String getDebugConfig() {
                return KrnDebugConfig.getInstance().getDebugSource();
            }

            @Override
            public boolean isDebugWindowVisible() {
                return KrnDebugConfig.getInstance().isDebugEnabled();
            }

            @Override
            public boolean isLongToast() {
                return KrnDebugConfig.getInstance().isLongToast();
            }

            @Override
            public boolean isLogEnabled() {
                return KrnDebugConfig.getInstance().isDebugWindowEnabled();
            }

            @Override
            public void addInfoLog(String message) {
                try {
                    // The watermark manager is reached by class name through DevToolsBridge. Any
                    // failure is logged and swallowed, so debug logging cannot interrupt request
                    // handling.
                    DevToolsBridge.invoke("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "addLogInfo", message);
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "addInfoToDebugWindow fail: ", e);
                }
            }

            @Override
            public void addErrorLog(String message) {
                try {
                    DevToolsBridge.invoke("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "addLogError", message);
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "addErrorToDebugWindow fail: ", e);
                }
            }

            @Override
            public void clearLogs() {
                try {
                    // Same reflective path as the log methods, and failures are likewise only
                    // logged.
                    DevToolsBridge.invoke("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "clearLogInfo");
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "clearAndHideDebugWindow fail: ", e);
                }
            }

            @Override
            public String getDebugText() {
                DebugInfo debugInfo;
                PageContext pageContext = PreRequestManager.getInstance().getCurrentPageContext();
                // Only a page whose root view is set is consulted. If there is no such page, or
                // its debug session has no debug info, null is returned.
                if (pageContext != null && pageContext.getRootView() != null) {
                    debugInfo = pageContext.getRuntime().getDebugSession().getDebugInfo();
                } else {
                    debugInfo = null;
                }
                if (debugInfo == null) {
                    return null;
                }
                return debugInfo.getText();
            }

            @Override
            public void showToast(String message) {
                // The duration follows the long-toast switch.
                int duration = KrnDebugConfig.getInstance().isLongToast() ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(BundleManager.getAppContext(), message, duration);
                // Centers the toast with zero offsets instead of the default position.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        };
    }

    @Override
    public StringListCallback getPreConnector() {
        return new StringListCallback() {
            @Override
            public void onStringsReady(ArrayList<String> hosts) {
                KrnPreRequestConfig krnPreRequestConfig = KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig();
                // Without a pre-request config, preconnect is skipped after logging an error.
                if (krnPreRequestConfig == null) {
                    KrnLogger.error("KdsNetworkOptManager", "KdsPreConnectService#doPreConnect: getKrnNetPreRequestConfig is null", null);
                    return;
                }
                // Every preconnect request is tagged with the fixed name "krnPreconnect" together
                // with the given hosts.
                krnPreRequestConfig.preConnect("krnPreconnect", hosts);
            }
        };
    }

    @Override
    public Map convertToMap(Object useConfig) {
        Gson gson = null;
        Map convertedMap = new HashMap<>();
        // Native maps convert directly. Anything else is serialized with Gson and read back as
        // Map<String, Object>, so numbers come back as Double: {count: 3} yields count=3.0.
        if (useConfig instanceof WritableNativeMap) {
            convertedMap = ((WritableNativeMap) useConfig).toHashMap();
        } else {
            gson = KrnManager.getInstance().getGson();
            try {
                // A null useConfig serializes to "null", which Gson reads back as null, so the
                // method returns null rather than an empty map.
                convertedMap = gson.fromJson(gson.toJson(useConfig), new TypeToken<Map<String, Object>>() {
                }.getType());
            } catch (Exception e) {
                try {
                    // This fallback only succeeds when toString() yields JSON object text. If it
                    // fails too, the empty HashMap created above is returned.
                    convertedMap = gson.fromJson(useConfig.toString(), Map.class);
                } catch (Exception exception) {
                    KrnLogger.error("KdsNetworkOptManager", "convertResultToMap fail: " + exception.getMessage(), exception);
                }
            }
        }
        return convertedMap;
    }


    @Override
    public void logInfo(String tag, String message) {
        // Info messages go through the KrnLogger instance, not the static error helper used
        // elsewhere.
        KrnLogger.getInstance().info(tag, message);
    }

    @Override
    public void invokeBridge(NetworkRequestConfig config, String moduleName, String functionName, String arguments, Promise promise) {
        // The request config is wrapped for the dispatcher, and the arguments travel as a single
        // string.
        BridgeDispatcher.dispatch(new RequestWrapper(config), moduleName, functionName, arguments, new BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                promise.onSuccess(result);
            }

            @Override
            public void onError(int code, String message, Bundle bundle) {
                // Errors reach the promise with a null Throwable and the Bundle as extra data,
                // while successes pass the result through unchanged.
                promise.onError(code, message, null, bundle);
            }
        });
    }
}
