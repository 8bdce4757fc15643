/*
 * Handler callback that performs toast UI work on KsToast.handler: message 0 shows the KsToast in
 * msg.obj, and message 1 removes it, with arg1 == 1 asking for the out animation. Showing attaches
 * the toast container to its own window, a caller container, the top fragment's parent or the
 * decor view, then leaves timing to ShowRunnable. When the activity stays unusable or the builder
 * sets official, it falls back to a platform Toast. Static state in KsToast (current, systemToast,
 * pendingRunnable) links a show to its later dismissal.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kwai.library.widget.popup.common.ActivityTracker;
import com.kwai.library.widget.popup.common.PopupUtils;
import com.velbeno.utility.KLogger;

import app.toast.compat.CompatToast;
import app.toast.compat.CompatToastCallback;

import popup.window.FragmentMatcher;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ToastHandler implements Handler.Callback {

    public static final ToastHandler INSTANCE = new ToastHandler();

    /**
     * Strong reference to the unregistration held weakly in KsToast.pendingRunnable, kept until dismiss.
     */
    private static Runnable pendingUnregister;

    /**
     * 执行UI操作
     */
    @Override
    public final boolean handleMessage(Message msg) {

        final Handler handle = KsToast.handler;

        switch (msg.what) {
            case 0:
                KsToast toast = (KsToast) msg.obj;
                // 如果没有关联Activity，使用当前Activity
                Context context = toast.builder.getActivity() != null ? toast.builder.getActivity() : ActivityTracker.getCurrentActivity();
                // 有存活的Activity，才展示
                if (context != null) {

                    final boolean unavailable = PopupUtils.isActivityUnavailable(context);
                    // 暂不可展示，但是尝试次数未超过阀值，延迟重试
                    if (unavailable && toast.flags <= 2) {
                        // flags counts retries: a toast starting at 0 is retried at flags 0, 1 and
                        // 2, so after three 200 ms delays (about 600 ms) a still-unavailable
                        // activity drops into the platform-toast branch below.
                        toast.flags++;
                        // Reposting code 0 with the same toast re-enters this case later;
                        // returning true marks this message handled.
                        handle.sendMessageDelayed(handle.obtainMessage(0, toast), 200);
                        return true;
                    }

                    // 可展示且不要求原生Toast时，加到Activity上
                    final boolean show = !unavailable && !toast.builder.official;
                    // Both an activity that stayed unavailable after the retries and
                    // builder.official lead to the platform Toast branch instead.
                    if (show) {

                        // 记录显示时间
                        toast.startTime = SystemClock.elapsedRealtime();
                        // KsToast.current is static, so it holds only the most recently shown
                        // in-activity toast.
                        KsToast.current = toast;
                        // The cast requires the chosen context to be an Activity.
                        Activity activity = (Activity) context;
                        // Held weakly so the builder does not keep a finished activity reachable.
                        toast.builder.windowActivity = new WeakReference<>(activity);

                        // 加到Activity窗口上
                        if (toast.builder.addToWindow) {
                            PopupUtils.addToWindow(activity, toast.container, 256, LayoutParamsInitializer.INSTANCE);
                        } else {
                            // 加到外部容器上（如果有）
                            final ViewGroup temp = toast.builder.getContainerView();
                            // A caller-supplied container takes precedence over both the fragment
                            // and decor-view placements.
                            if (temp != null) {
                                // The toast fills the caller's container.
                                temp.addView(toast.container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            } else {
                                // 是否加到顶部Fragment的父布局上
                                boolean attach2Popupupper = false;
                                ViewGroup parent = null;
                                Fragment defaultPopup = null;

                                // hidden skips the fragment search entirely, so the toast then
                                // always goes onto the decor view.
                                if (!toast.builder.hidden) {
                                    // A listener set on the builder overrides the static default
                                    // in KsToast; whichever is chosen is handed to
                                    // findTopFragment.
                                    FragmentMatcher listener = toast.builder.topFragmentExcludedListener != null ? toast.builder.topFragmentExcludedListener : KsToast.topFragmentExcludedListener;

                                    // 找到顶部的Fragment
                                    defaultPopup = PopupUtils.findTopFragment(listener);
                                    // The fragment needs a view that already has a parent;
                                    // otherwise the toast falls back to the decor view.
                                    if (defaultPopup != null && defaultPopup.getView() != null
                                            && defaultPopup.getView().getParent() != null) {

                                        // 添加到该Fragment视图的父布局
                                        parent = (ViewGroup) defaultPopup.getView().getParent();
                                        // parent is set exactly when this flag is true, which the
                                        // later parent.addView depends on.
                                        attach2Popupupper = true;
                                    }
                                }

                                // 把Toast加入到Activity根布局
                                ViewGroup rootContainerView = (ViewGroup) activity.getWindow().getDecorView();
                                // The decor view is the window's top-level view, so MATCH_PARENT
                                // here covers the whole window.
                                if (!attach2Popupupper) {
                                    rootContainerView.addView(toast.container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                } else {
                                    // 注册Fragment生命周期回调，消失时再注销
                                    if (defaultPopup != null) {
                                        // With no fragment manager, no callback is registered, but
                                        // the toast is still added to the fragment's parent.
                                        FragmentManager manager = defaultPopup.getFragmentManager();
                                        if (manager != null) {
                                            KsToast.ToastFragmentCallback currentFragmentCallback = new KsToast.ToastFragmentCallback(rootContainerView, toast.container);
                                            // false watches only this manager's own fragments, not
                                            // those of child fragment managers.
                                            manager.registerFragmentLifecycleCallbacks(currentFragmentCallback, false);
                                            // Each registration overwrites the previous static
                                            // value, so only the latest fragment callback can be
                                            // unregistered at dismissal.
                                            pendingUnregister = () -> manager.unregisterFragmentLifecycleCallbacks(currentFragmentCallback);
                                            KsToast.pendingRunnable = new WeakReference<>(pendingUnregister);
                                        }
                                    }
                                    // The toast sits beside the top fragment's view inside that
                                    // view's parent.
                                    parent.addView(toast.container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }
                        }

                        // 焦点监听
                        if (toast.builder.autoFocusChange) {
                            // On window focus loss this listener calls KsToast.showPendingToast;
                            // the dismiss case removes it again.
                            toast.focusListener = new ActivityFocusListener(activity);
                            toast.container.getViewTreeObserver().addOnWindowFocusChangeListener(toast.focusListener);
                        }

                        // 动画显示
                        PopupUtils.runAfterLayout(toast.view, new ShowRunnable(toast));
                        toast.view.addOnAttachStateChangeListener(new ToastAttachListener(toast));

                        toast.initView(context);
                        if (toast.builder.speakText) {
                            // Reads builder.text out through accessibility services such as screen
                            // readers.
                            toast.view.announceForAccessibility(toast.builder.text);
                        }

                        // 容器关联View添加回调
                        if (toast.builder.viewAddListener != null) {
                            // Gives the builder's owner the added view together with the builder
                            // that produced it.
                            toast.builder.viewAddListener.onViewAdd(toast.view, toast.builder);
                        }
                        KLogger.d("KsToast", "showToast: " + toast + " builder: " + toast.builder);

                    } else {
                        // 没有存活的Activity（位于后台），不显示toast
                        if (!toast.builder.ignoreFocus) {
                            Activity aliveActivity = null;
                            List<WeakReference<Activity>> activityRefs = ActivityTracker.activityRefs;
                            if (activityRefs != null) {
                                // 从栈顶开始找未结束的Activity
                                for (int i = activityRefs.size() - 1; i >= 0; i--) {
                                    // get() returns null once the activity has been collected,
                                    // which the check below skips.
                                    Activity candidate = ActivityTracker.activityRefs.get(i).get();
                                    if (candidate != null && !candidate.isFinishing() && !candidate.isDestroyed()) {
                                        aliveActivity = candidate;
                                        break;
                                    }
                                }
                            }
                            if (aliveActivity == null) {
                                KLogger.d("KsToast", "showOfficialToast: " + toast.builder + " fail because on background!");
                                // Returning here also skips scheduleTimeout, so nothing is shown
                                // and no timeout is queued for this toast.
                                return true;
                            }
                        }

                        // 原生Toast展示
                        Context applicationContext = context.getApplicationContext();
                        try {
                            Toast prevSystemToast = KsToast.systemToast;
                            if (prevSystemToast != null) {
                                // Only one platform toast is kept in KsToast.systemToast; the
                                // previous one is cancelled before any replacement, even when the
                                // new text turns out empty.
                                prevSystemToast.cancel();
                            }

                            if (toast.builder.persistent) {
                                // Persistent toasts put the toast's own container view into a
                                // CompatToast centred on screen.
                                toast.initView(applicationContext);
                                KsToast.systemToast = new CompatToast(applicationContext);
                                KsToast.systemToast.setGravity(Gravity.CENTER, 0, 0);
                                KsToast.systemToast.setView(toast.container);
                                KsToast.systemToast.setDuration(Toast.LENGTH_SHORT);
                                KsToast.systemToast.show();
                            } else {
                                CharSequence text = toast.builder.getText();
                                // TextUtils.isEmpty also covers null, so null or empty text shows
                                // nothing, yet the earlier toast is already cancelled.
                                if (!TextUtils.isEmpty(text)) {
                                    Toast systemToast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT);
                                    // CompatToast.install hooks a CompatToastCallback onto the
                                    // platform toast's view before it is wrapped.
                                    CompatToast.install(systemToast.getView(), new CompatToastCallback(applicationContext, systemToast));
                                    KsToast.systemToast = new CompatToast(applicationContext, systemToast);
                                    KsToast.systemToast.show();
                                }
                            }
                        } catch (Throwable ee) {
                            // Any Throwable while building or showing is only logged, so the
                            // timeout below is still scheduled.
                            KLogger.error("KsToast", "show official toast failed: " + ee);
                        }

                        // KsToast's own timeout is scheduled whether the platform toast showed,
                        // showed nothing or failed.
                        toast.scheduleTimeout();
                        KLogger.d("KsToast", "showOfficialToast: " + toast.builder);
                    }

                }
                break;
            case 1:
                toast = (KsToast) msg.obj;
                // arg1 == 1 requests the out animation; any other value removes the toast
                // immediately.
                boolean animation = msg.arg1 == 1;

                if (toast.focusListener != null) {
                    // Removed first so a late focus loss cannot call showPendingToast for a toast
                    // that is being dismissed.
                    toast.container.getViewTreeObserver().removeOnWindowFocusChangeListener(toast.focusListener);
                }

                // pendingRunnable is static, not per toast: whichever toast is dismissed runs and
                // clears the most recently stored fragment unregistration.
                if (KsToast.pendingRunnable != null) {
                    Runnable runnable = KsToast.pendingRunnable.get();
                    if (runnable != null) {
                        // Unregisters the fragment lifecycle callback added when the toast was
                        // attached beside a fragment's view.
                        runnable.run();
                    }
                    KsToast.pendingRunnable.clear();
                    KsToast.pendingRunnable = null;
                    // Dropping the strong reference lets the lambda, and the fragment manager it
                    // captures, be collected.
                    pendingUnregister = null;
                    KLogger.d("KsToast", "clearTopFragmentUnregisterRef");
                }

                if (animation && toast.builder.outAnimator != null) {
                    // With an out animator, removal is handed to ToastRemoveListener; otherwise
                    // dismiss runs at once.
                    toast.builder.outAnimator.onStartAnimator(toast.view, new ToastRemoveListener(toast));
                } else {
                    toast.dismiss();
                }

                KLogger.d("KsToast", "dismissView: " + toast + " builder: " + toast.builder);
                break;
            default:
                // Returning false lets the Handler's own handleMessage process message codes other
                // than 0 and 1.
                return false;
        }
        return true;
    }

}
