/*
 * Shows queued stargate popups one at a time. tryShowPopup wraps a request and builds its popup
 * with a pre-inflated view. checkCanShow then gates it on animation, permission and orientation
 * state, then on a remote switch, then on queue admission, before calling showNextPopup.
 * showNextPopup takes the queue head and reuses or creates its popup, and showPopup builds a
 * dialog on an Activity, records it as currentPopup and shows it. The head stays queued until
 * dismissCurrentPopup removes it and clears currentPopup; all state is static, and the EventBus
 * handlers run on the main thread.
 */
package player.qos.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.util3.EventBusRegistrar;
import app.util3.OrientationUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.Keep;

import app.stargate.analytics.StargateAnalytics;
import de3.DialogBuilder;
import dd0.ParamsWrapper;
import dd0.PopupParams;
import dd0.StargateEventParams;
import ez2.LayoutInflaterUtil;
import stargate.StargateGuard;
import gx0.PopupHideEvent;
import gx0.PopupShowEvent;
import ix0.AppEnvironment;
import u61.PermissionGate;
import com.kuaishou.llmerchant.R;

public final class StargateEggManager {

    @NotNull
    public static final StargateEggManager INSTANCE = new StargateEggManager();

    /**
     * Written true by the PopupShowEvent handler and false by the PopupHideEvent handler.
     */
    public static boolean enabled = true;

    /**
     * Each callback is told whether the queue is empty on every showNextPopup attempt made while
     * nothing is showing. The set keeps registration order and ignores duplicate registrations.
     */
    @NotNull
    public static Set<ResultCallback> listeners = new LinkedHashSet<>();

    /**
     * Non-null while a popup owns the screen, which makes showNextPopup refuse. It is set only in
     * showPopup and cleared only in dismissCurrentPopup.
     */
    @Nullable
    public static BaseStargatePopup currentPopup;

    static {
        // Registering in the static initializer means the singleton receives PopupShowEvent and
        // PopupHideEvent as soon as the class is loaded.
        EventBusRegistrar.register(INSTANCE);
    }

    public final void dismissCurrentPopup() {
        if (PatchProxy.applyVoid(this, StargateEggManager.class, "11")) {
            return;
        }
        // The queue head is the wrapper currently shown, because showNextPopup only peeks it;
        // removing it here lets the next entry become head. Guarding on currentPopup means a
        // second call removes nothing more.
        if (currentPopup != null) {
            // 出栈：删除弹板队列中当前的参数
            StargateParamsQueue queue = StargateParamsQueue.INSTANCE;
            ParamsWrapper head = queue.peekParams();
            if (head != null) {
                queue.removeParams(head);
            }
            currentPopup = null;
        }
    }

    public final boolean showNextPopup() {
        Object result = PatchProxy.apply(this, StargateEggManager.class, "7");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // A request admitted while another is showing stays queued and can only be shown by a
        // later call made after dismissCurrentPopup.
        if (currentPopup != null) {
            return false;
        }
        // Callbacks run before the head is inspected, so they fire even when nothing ends up
        // shown.
        for (ResultCallback listener : listeners) {
            listener.onResult(StargateParamsQueue.INSTANCE.isQueueEmpty());
        }

        ParamsWrapper paramsWrapper = StargateParamsQueue.INSTANCE.peekParams();
        if (paramsWrapper == null) {
            return false;
        }

        // Only PopupParams requests can be shown; any other kind returns false and stays at the
        // head.
        if (!(paramsWrapper.getParams() instanceof PopupParams)) {
            return false;
        }

        // Reuses the model that tryShowPopup attached, with its pre-inflated view; the factory is
        // used only if none was attached.
        BaseStargatePopup popupModel = paramsWrapper.popupModel;
        if (popupModel == null) {
            popupModel = StargatePopupFactory.createPopup((PopupParams) paramsWrapper.getParams());
        }

        showPopup(paramsWrapper, popupModel);
        // False when showPopup found no Activity, since currentPopup is then still null.
        return currentPopup != null;
    }

    private void showPopup(ParamsWrapper paramsWrapper, BaseStargatePopup popupModel) {
        if (PatchProxy.applyVoidTwoRefs(paramsWrapper, popupModel, this, StargateEggManager.class, "8")) {
            return;
        }
        StargateEventParams popupParams = paramsWrapper.getParams();
        // 优先使用参数中未结束的 Activity，否则使用当前 Activity
        Object activityResult = PatchProxy.apply(popupParams, StargateEventParams.class, "2");
        Context context;
        // A result of PatchProxyResult.class means the hook declined, so the weak reference is
        // checked instead; a collected or finishing Activity falls through to null.
        if (activityResult != PatchProxyResult.class) {
            context = (Activity) activityResult;
        } else {
            WeakReference<Activity> activityRef = popupParams.activityRef;
            if (activityRef != null) {
                Activity activity = activityRef.get();
                context = activity;
                if (activity == null || activity.isFinishing()) {
                    context = null;
                }
            } else {
                context = null;
            }
        }
        if (context == null) {
            context = AppEnvironment.get().getCurrentActivity();
        }
        // With no usable Activity, nothing is built, no listener is called and currentPopup stays
        // null, so the request remains at the queue head.
        if (context instanceof Activity) {
            // The builder is always told to dismiss on outside touch; disableClick reaches only
            // StargatePopupListener, as clickOutsideDismiss.
            boolean clickOutsideDismiss = !popupParams.getPopupConfig().disableClick;
            boolean disableBack = popupParams.getPopupConfig().disableBack;
            DialogBuilder builder = new DialogBuilder((Activity) context);
            builder.setTouchOutsideDismiss(true);
            builder.setBackDismiss(false);
            builder.setCustomizeAnimIn(null);
            builder.setCustomizeAnimOut(null);
            builder.setPopupOption(KwaiDialogOption.DEFAULT);
            // disableBack drives three settings together. With it false, the dialog is cancelable
            // and back handling is customized; with it true, neither holds and builder.disableBack
            // is set. setBackDismiss is false in both cases.
            builder.setCancelable(!disableBack);
            builder.disableBack = disableBack;
            builder.setTouchOutsideInterceptPopup(false);
            builder.setBackCustomized(!disableBack);
            builder.setPopupView(popupModel);
            builder.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.agent_item_background)));
            builder.setListener(new StargatePopupListener(clickOutsideDismiss, popupModel, paramsWrapper, context));

            // Otherwise the builder keeps its own default offsets.
            if (popupParams.getPopupConfig().isZeroOffset()) {
                builder.setOffsetX(0);
                builder.setOffsetY(0);
            }
            Popup popup = builder.build();
            // The model's popup, its params, its wrapper and currentPopup are all set before
            // onPopupShow and show(), so code reached from either already sees this popup as
            // current.
            popupModel.popup = popup;
            popupModel.setEventParams(popupParams);
            popupModel.setParamsWrapper(paramsWrapper);
            currentPopup = popupModel;
            paramsWrapper.getEventListener().onPopupShow(popupParams, popup);
            // 展示弹板
            if (popup != null) {
                popup.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@Nullable PopupShowEvent event) {
        if (PatchProxy.applyVoidOneRefs(event, this, StargateEggManager.class, "5")) {
            return;
        }
        // Resumes display by trying the queue head when nothing is current.
        enabled = true;
        if (currentPopup == null) {
            showNextPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@Nullable PopupHideEvent event) {
        if (PatchProxy.applyVoidOneRefs(event, this, StargateEggManager.class, "6")) {
            return;
        }
        // Dismisses a showing popup but leaves currentPopup and the queue untouched; clearing them
        // is left to dismissCurrentPopup.
        enabled = false;
        boolean showing = false;
        BaseStargatePopup current = currentPopup;
        if (current != null) {
            Popup popup = current.getPopup();
            if (popup != null && popup.isShowing()) {
                showing = true;
            }
        }
        if (showing) {
            BaseStargatePopup toDismiss = currentPopup;
            if (toDismiss != null) {
                Popup popup = toDismiss.getPopup();
                if (popup != null) {
                    popup.dismiss();
                }
            }
        }
    }

    @Keep
    public static final boolean tryShowPopup(@NotNull PopupParams params, @NotNull PopupEventListener eventListener) {
        Object result = PatchProxy.applyTwoRefs(params, eventListener, null, StargateEggManager.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        ParamsWrapper paramsWrapper = new ParamsWrapper(params, eventListener);
        // A request rejected here is neither queued nor passed to onPrepare.
        if (!KrnInitCommonParams.INSTANCE.checkCanPopup(paramsWrapper.getParams().getPopupConfig())) {
            return false;
        }
        BaseStargatePopup popupModel = StargatePopupFactory.createPopup(params);
        // StargatePopupFactory returns an AnimStargatePopup unless its hook overrides it, so
        // animModel is null only in that case.
        AnimStargatePopup animModel = popupModel instanceof AnimStargatePopup ? (AnimStargatePopup) popupModel : null;
        if (animModel != null) {
            animModel.setEventParams(params);
        }
        if (animModel != null) {
            animModel.setParamsWrapper(paramsWrapper);
        }
        // 提前创建弹板内容视图
        if (animModel != null && !PatchProxy.applyVoid(animModel, AnimStargatePopup.class, "1")) {
            // Does the same work as AnimStargatePopup.onCreateView, which then finds contentView
            // set and returns it without inflating again. The hook check lets a patch skip this
            // step.
            View view = LayoutInflaterUtil.inflateFromContext(AppEnvironment.getAppContext(), R.layout.stargate_egg_popup, null, false);
            animModel.contentView = view;
            animModel.presenter.create(view);
            animModel.presenter.bind(animModel);
        }

        // Attached so that showNextPopup reuses this model instead of creating a new one.
        paramsWrapper.popupModel = animModel;

        boolean shouldShow = INSTANCE.checkCanShow(paramsWrapper);

        // False covers both a blocked request and one queued behind a showing popup. Example: A is
        // showing, and B has A's scene type and priority 2. B is queued, showNextPopup returns
        // false, so onPrepare(B) runs and false is returned.
        if (!shouldShow) {
            eventListener.onPrepare(params);
        } else {
            // 上报开始事件
            StargateAnalytics analytics = StargateAnalytics.INSTANCE;
            StargateEventParams eventParams = paramsWrapper.getParams();
            // The action_start report is sent only for a popup shown immediately, keyed by
            // activity id and carrying the scene id.
            if (!PatchProxy.applyVoidOneRefs(eventParams, analytics, StargateAnalytics.class, "2")) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("name", "action_start");
                map.put("scene_id", eventParams.getPopupConfig().getSceneId());
                analytics.report(eventParams.getPopupConfig().getActivityInfo().mActivityId, map);
            }
        }
        return shouldShow;
    }

    private boolean checkCanShow(ParamsWrapper paramsWrapper) {
        Object result = PatchProxy.applyOneRefs(paramsWrapper, this, StargateEggManager.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        // The queue push comes last, so a request blocked by state or switch never enters the
        // queue. Each outcome is tracked with a reason, which is empty on success.
        if (!checkPlayingStatus()) {
            StargateAnalytics.INSTANCE.onBlockPopupTracker(paramsWrapper.getParams(), "check_can_not_show");
            return false;
        }

        // 开关检测
        if (!checkSwitchStatus(paramsWrapper)) {
            StargateAnalytics.INSTANCE.onBlockPopupTracker(paramsWrapper.getParams(), "kswitch_is_close");
            return false;
        }

        // 消息队列
        String reason = StargateParamsQueue.INSTANCE.pushParams(paramsWrapper);
        // pushParams returns an empty string on admission and a non-empty reason on rejection.
        if (reason.length() != 0) {
            StargateAnalytics.INSTANCE.onBlockPopupTracker(paramsWrapper.getParams(), reason);
            return false;
        }
        StargateAnalytics.INSTANCE.onBlockPopupTracker(paramsWrapper.getParams(), "");
        // showNextPopup shows the queue head, which is this wrapper only if the queue was empty
        // before the push.
        return showNextPopup();
    }

    private boolean checkSwitchStatus(ParamsWrapper paramsWrapper) {
        Object result = PatchProxy.applyOneRefs(paramsWrapper, this, StargateEggManager.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The key is the activity id, an underscore, then the scene id, so activity id a1 with
        // scene s2 gives a1_s2. A missing switch defaults to true, so only an explicit false
        // blocks the request.
        return SwitchConfigManager.getInstance().getBooleanValue(
                paramsWrapper.getParams().getPopupConfig().getActivityInfo().mActivityId + "_"
                        + paramsWrapper.getParams().getPopupConfig().getSceneId(),
                true);
    }

    // 其他动画播放中、条件不允许或横屏时不能展示
    private boolean checkPlayingStatus() {
        Object result = PatchProxy.apply(this, StargateEggManager.class, "3");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // True only when no animation is playing, PermissionGate allows it and the device is not
        // in landscape.
        return !(StargateGuard.isAnimationPlaying() || !PermissionGate.isAllowed() || OrientationUtils.isLandscape());
    }

    /**
     * Receives the queue's emptiness at each showNextPopup attempt made while nothing is current.
     */
    public interface ResultCallback {
        void onResult(boolean isQueueEmpty);
    }
}
