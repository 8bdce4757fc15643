/*
 * Turns plain Java values into forms the React Native bridge accepts and delivers events to
 * JavaScript. emitEventToView resolves a ReactRootView (the view itself, or the first match from
 * findView) and passes its ReactInstanceManager to emitEventToManager. That method hands the
 * current ReactContext to emitEventToContext, which converts the payload with toBridgeValue and
 * emits it. receiveEvent2 and receiveTouches2 send view-targeted and touch events through
 * RCTEventEmitter. Every sender does nothing without an active catalyst instance.
 */
package app.rn.bridge;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.kuaishou.krn.KrnManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import logging.KrnLogger;

/**
 * Holds no state; every member is static.
 */
public final class ReactEventHelper {

    // 转成可桥接的数据
    public static final Object toBridgeValue(@Nullable Object hostArg) {
        // When PatchProxy returns anything other than the PatchProxyResult class marker, that
        // value becomes the result and the conversion below is skipped.
        Object apply = PatchProxy.applyOneRefs(hostArg, null, ReactEventHelper.class, "4");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        // A null argument is returned unchanged.
        if (hostArg == null) {
            return null;
        }
        // 基本类型和WritableMap不用转了
        if (CollectionsKt.listOfNotNull(new Class[] {
                Boolean.class,
                Integer.class,
                Float.class,
                Double.class,
                boolean.class,
                int.class,
                double.class,
                float.class,
                String.class,
                WritableNativeMap.class,
                WritableNativeArray.class
                }).contains(hostArg.getClass())) {
            // The check matches the exact runtime class, so a subclass of a listed type falls
            // through to the conversions below. Already-native maps and arrays are passed on as
            // they are.
            return hostArg;
        }
        // 其它类型转换
        Object converted = PatchProxy.applyOneRefs(hostArg, null, ReactEventHelper.class, "5");
        if (converted != PatchProxyResult.class) {
            return converted;
        }
        // Narrower numbers widen to double. For example, Long 7 becomes Double 7.0 and Short 2
        // becomes 2.0.
        if (hostArg instanceof Float || hostArg instanceof Long || hostArg instanceof Byte|| hostArg instanceof Short) {
            hostArg =  ((Number) hostArg).doubleValue();
        }else if (hostArg instanceof Object[]) {
            // Object arrays and Lists both become WritableNativeArray values built by Arguments.
            hostArg = Arguments.makeNativeArray((Object[]) hostArg);
        } else if (hostArg instanceof List) {
            hostArg = Arguments.makeNativeArray((List<Object>) hostArg);
        } else if (hostArg instanceof Map) {
            // Map keys are cast to String and a Bundle is read key by key; both become
            // WritableNativeMap values.
            hostArg = Arguments.makeNativeMap((Map<String, Object>) hostArg);
        } else if (hostArg instanceof Bundle) {
            hostArg = Arguments.makeNativeMap((Bundle) hostArg);
        } else if(!(hostArg instanceof String)) {
            // Any other non-String value is serialized with the Gson instance from KrnManager,
            // logged at error level and sent as that JSON text. For example, an object whose only
            // field is x=1 becomes the string {"x":1}.
            String json = KrnManager.getInstance().getGson().toJson(hostArg);
            KrnLogger.e("convert "+ hostArg + " to json str "+json);
            hostArg = json;
        }
        return hostArg;
    }

    /**
     * Depth-first pre-order search. The view is tested before its children and children are
     * visited in index order, so the first match in that order is returned. A null view or no
     * match gives null, and recursion depth equals the depth of the hierarchy.
     */
    public static final View findView(View view, Function1<? super View, Boolean> pred) {
        Object apply = PatchProxy.applyTwoRefs(view, pred, null, ReactEventHelper.class, "10");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        if (view == null) {
            return null;
        }
        if (pred.invoke(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View result = findView(viewGroup.getChildAt(index), pred);
                if (result != null) return result;
            }
        }
        return null;
    }

    /**
     * 发送事件
     */
    public static final void emitEventToManager(@Nullable ReactInstanceManager reactInstanceManager,
                                          @NotNull String eventName,
                                          @Nullable Object params) {

        if (PatchProxy.applyVoidThreeRefs(reactInstanceManager, eventName, params, null, ReactEventHelper.class, "6")) {
            return;
        }
        // The manager is dereferenced unconditionally, so it must be non-null here; both calls in
        // emitEventToView check this first.
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        // With no current React context the event is dropped.
        if (reactContext != null) {
            emitEventToContext(reactContext, eventName,params);
        }
    }

    public static final void emitEventToView(@Nullable View view,
                                       @NotNull String eventName,
                                       @Nullable Object params) {

        if (PatchProxy.applyVoidThreeRefs(view, eventName, params, null, ReactEventHelper.class, "7")) {
            return;
        }
        // A view that is itself ReactRootView supplies its manager directly; otherwise the first ReactRootView in its
        // subtree is used. Nothing is sent if none is found or its manager is null.
        if (view instanceof ReactRootView) {
            ReactInstanceManager reactInstanceManager = ((ReactRootView) view).getReactInstanceManager();
            if (reactInstanceManager != null) {
                emitEventToManager(reactInstanceManager,eventName,params);
            }
        } else {
            // findView returns a plain View; the instanceof check narrows it and yields null when
            // nothing matched.
            Object temp = findView(view, FindReactViewPredicate.INSTANCE);
            ReactRootView rootView = temp instanceof ReactRootView ? (ReactRootView) temp : null;
            if (rootView != null) {
                ReactInstanceManager reactInstanceManager = rootView.getReactInstanceManager();
                if (reactInstanceManager != null) {
                    emitEventToManager(reactInstanceManager,eventName,params);
                }
            }
        }
    }

    /**
     * 发送事件到context
     *
     * @param eventName 事件名
     * @param params    传递参数
     */
    public static final void emitEventToContext(@NotNull ReactContext receiver,
                                    @NotNull String eventName,
                                    @Nullable Object params) {
        if (PatchProxy.applyVoidThreeRefs(receiver, eventName, params, null, ReactEventHelper.class, "1")) {
            return;
        }
        // Without an active catalyst instance the event is dropped silently.
        if (!receiver.hasActiveCatalystInstance()) {
            return;
        }
        // Only on API level 23 the event goes to RCTDeviceEventEmitter.emit by module name on the
        // catalyst instance, with arguments packed by Arguments.fromJavaArgs. Every other level
        // uses the typed JS module proxy. Both paths send eventName and the toBridgeValue result.
        if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT) {
            receiver.getCatalystInstance().callFunction(
                    DeviceEventManagerModule.RCTDeviceEventEmitter.class.getSimpleName(),
                    "emit",
                    Arguments.fromJavaArgs(new Object[] {eventName, toBridgeValue(params)}));
        } else {
            receiver.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, toBridgeValue(params));
        }
    }

    /**
     * Delivers an event with its map to the JS view identified by viewTag. It uses the same
     * active-instance guard and API 23 split as emitEventToContext, but passes the map without
     * toBridgeValue conversion.
     */
    public static final void receiveEvent2(@NotNull ReactContext receiver,
                                    int viewTag,
                                    @NotNull String eventName,
                                    @NotNull WritableMap map) {
        // Unlike the other helpers, the patch call here is made only when PatchProxy.isSupport
        // reports support for this class.
        if (PatchProxy.isSupport(ReactEventHelper.class) &&
                PatchProxy.applyVoidFourRefs(receiver, viewTag, eventName, map, null, ReactEventHelper.class, "2")) {
            return;
        }
        if (!receiver.hasActiveCatalystInstance()) {
            return;
        }
        if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT) {
            receiver.getCatalystInstance().callFunction(
                    "RCTEventEmitter",
                    "receiveEvent",
                    Arguments.fromJavaArgs(new Object[] {viewTag, eventName, map}));
        } else {
            receiver.getJSModule(RCTEventEmitter.class).receiveEvent(viewTag, eventName, map);
        }
    }


    /**
     * Forwards touches and changedIndices unchanged to RCTEventEmitter.receiveTouches, using the
     * same guard and the same two paths by API level.
     */
    public static final void receiveTouches2(@NotNull ReactContext receiver,
                                    @NotNull String eventName,
                                    @NotNull WritableArray touches,
                                    @NotNull WritableArray changedIndices) {
        if (PatchProxy.applyVoidFourRefs(receiver, eventName, touches,changedIndices, null,ReactEventHelper.class, "3")) {
            return;
        }
        if (!receiver.hasActiveCatalystInstance()) {
            return;
        }
        if (Build.VERSION_CODES.M == Build.VERSION.SDK_INT) {
            receiver.getCatalystInstance().callFunction(
                    "RCTEventEmitter",
                    "receiveTouches",
                    Arguments.fromJavaArgs(new Object[] {eventName, touches, changedIndices}));
        } else {
            receiver.getJSModule(RCTEventEmitter.class).receiveTouches(eventName, touches, changedIndices);
        }
    }

}
