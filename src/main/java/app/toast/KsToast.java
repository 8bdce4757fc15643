/*
 * Builds, shows and removes app toasts whose view lives in a container the app attaches to the
 * screen. Static factory methods clone a shared default Builder, set text and duration, and append
 * a layout modifier. They then pass the builder through the interceptor list in buildAndShow,
 * which creates the KsToast and shows it when text is present. Each KsToast owns a FrameLayout
 * container and an inflated view; its ToastManager callback posts show and hide messages to a
 * main-looper handler and notifies weak listeners. ToastManager's lock guards which toast is
 * current or pending, while getCurrent and showPendingToast let a still-running toast be replayed
 * on another Activity.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.PopupConfig;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.PopupUtils;
import com.velbeno.utility.KLogger;
import function.ToastModifier;
import modifier.ToastLayoutModifier;
import popup.window.FragmentMatcher;
import tracking.ToastTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class KsToast {

    /**
     * Fragment lifecycle callback that holds only weak references to a toast container and a
     * target ViewGroup, so a registered callback keeps neither alive after the screen goes away.
     */
    public static class ToastFragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {

        public final WeakReference<View> viewRef;
        public final WeakReference<ViewGroup> groupRef;

        public ToastFragmentCallback(ViewGroup container, View view) {
            this.viewRef = new WeakReference<>(view);
            this.groupRef = new WeakReference<>(container);
        }

        // Toast 展示不足三分之一时长时，将其容器移入目标 ViewGroup
        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            // Unregistering first makes the callback act at most once, for the first fragment view
            // destroyed after registration.
            fm.unregisterFragmentLifecycleCallbacks(this);
            KsToast currentToast = KsToast.getCurrent();
            // With a 1500 ms duration the move only happens within the first 500 ms of display;
            // after that the toast finishes where it already is.
            if (currentToast != null
                    && currentToast.isShowing()
                    && currentToast.getElapsedTime() < currentToast.getDuration() / 3) {
                View view = viewRef.get();
                ViewGroup group = groupRef.get();
                // The move applies only when the stored view is the current toast's container, so
                // a callback left over from an earlier toast does nothing.
                if (group != null && view != null && currentToast.container == view) {
                    // A view can have only one parent and adding an attached child throws, so the
                    // view is detached from its old parent before being added to the target group.
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    group.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
    }

    /**
     * buildAndShow runs these in list order. The list is shared by all toasts and is only wrapped
     * in a read-only view for each build, not copied.
     */
    public static final List<ToastProcessor> interceptors = new ArrayList<>();

    public static FragmentMatcher topFragmentExcludedListener;

    /**
     * Weak references let registered listeners be collected. notifyListeners skips cleared entries
     * and does nothing while this list is null.
     */
    public static List<WeakReference<ToastListener>> listeners;

    /**
     * Template cloned by createDefaultBuilder, which also creates it lazily if setDefaultBuilder
     * has not supplied one.
     */
    public static Builder defaultBuilder;

    public static boolean initialized = false;

    /**
     * Smallest remaining display time, in milliseconds, that showPendingToast needs before it
     * replays a toast on another Activity.
     */
    public static long minRemainingMs = 1000L;

    public static Toast systemToast;

    /**
     * Counts delayed show() retries made while PopupConfig is not initialized. Because it is
     * static, all toasts share the count.
     */
    public static int retryCount = 0;

    /**
     * Read through getCurrent; dismiss sets it back to null.
     */
    public static KsToast current;

    public static WeakReference<Runnable> pendingRunnable;

    /**
     * Links this toast to ToastManager, which recognises a toast's record by this exact object.
     * Being final, it stays the same object for the life of the toast.
     */
    public final ToastManager.ToastCallback callback;

    public final Builder builder;

    /**
     * Inflated from builder.layoutRes in the constructor and only added to container later, by
     * initView.
     */
    public View view;

    /**
     * Message codes: what 0 shows the toast, what 1 hides it with arg1 as the animate flag, and
     * obj is always the KsToast.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), ToastHandler.INSTANCE);

    public int flags = 0;

    /**
     * Timestamp that getElapsedTime subtracts from SystemClock.elapsedRealtime, so it must come
     * from the same clock for the difference to mean anything.
     */
    public long startTime;

    /**
     * FrameLayout wrapping the inflated view; this is the view that dismiss detaches from the
     * screen.
     */
    public ViewGroup container;

    public ViewTreeObserver.OnWindowFocusChangeListener focusListener;

    /**
     * Calls onShow or onHide on each listener that is still reachable, in list order and on the
     * calling thread.
     */
    public static void notifyListeners(boolean show, KsToast ksToast) {
        if (listeners != null && !listeners.isEmpty()) {
            for (WeakReference<ToastListener> ref : listeners) {
                if (ref == null || ref.get() == null) {
                    continue;
                }
                ToastListener listener = ref.get();
                if (show) {
                    listener.onShow(ksToast);
                } else {
                    listener.onHide(ksToast);
                }
            }
        }
    }

    /**
     * Fills in missing add and remove listeners from a fresh copy of the default builder, appends
     * a modifier for layoutRes and hands the builder to buildAndShow.
     */
    @NonNull
    public static KsToast createToast(int layoutRes, @NonNull Builder builder) {
        Builder defaultBuilder = createDefaultBuilder();
        if (builder.getViewAddListener() == null) {
            builder.setViewAddListener(defaultBuilder.getViewAddListener());
        }
        if (builder.getViewRemoveListener() == null) {
            builder.viewRemoveListener = defaultBuilder.getViewRemoveListener();
        }

        ToastLayoutModifier modifier = new ToastLayoutModifier(layoutRes);
        // Builder.clone is shallow, so a cloned builder shares its modifiers list with the default
        // and with other clones. Copying the list before adding keeps the layout modifier off
        // those shared lists.
        if (builder.modifiers == null) {
            builder.modifiers = new ArrayList<>();
        } else {
            builder.modifiers = new ArrayList<>(builder.modifiers);
        }
        // Added last, so it runs after any modifiers the caller supplied when initView applies
        // them in order.
        builder.modifiers.add(modifier);
        return buildAndShow(builder);
    }


    /**
     * 用格式化文案创建 Toast
     *
     * @param resId    资源 id
     * @param formatId String.format 资源 id
     * @param args     参数
     * @return toast 实例
     */
    @NonNull
    public static KsToast makeFormattedText(int resId, int formatId, Object... args) {
        String text;
        try {
            text = PopupUtils.getString(formatId, args);
        } catch (Exception e) {
            e.printStackTrace();
            // With null text, buildAndShow still creates the toast but skips show(), because
            // TextUtils.isEmpty(null) is true, unless an interceptor supplies text.
            text = null;
        }
        return makeText(resId, text);
    }

    @NonNull
    public static KsToast makeTextRes(int resId, int textId) {
        return makeText(resId, PopupUtils.getText(textId));
    }

    /**
     * Uses LENGTH_SHORT, which getDuration turns into 1500 ms.
     */
    @NonNull
    public static KsToast makeText(int resId, @NonNull CharSequence text) {
        return makeTextWithDuration(resId, text, Toast.LENGTH_SHORT);
    }

    @NonNull
    public static KsToast makeTextWithDuration(int resId, @NonNull CharSequence text, int duration) {
        Builder builder = KsToast.createDefaultBuilder();
        builder.setText(text);
        builder.setDuration(duration);
        return createToast(resId, builder);
    }

    /**
     * The show, showText, showTextRes, showRes, showToast and showWithDuration overloads only
     * forward to the make methods, which already call show() when the text is non-empty.
     */
    @NonNull
    public static KsToast show(int resId, int textId) {
        return makeTextRes(resId, textId);
    }

    @NonNull
    public static KsToast show(int resId, @NonNull CharSequence text) {
        return makeText(resId, text);
    }

    @NonNull
    public static KsToast show(int resId, @NonNull CharSequence text, int duration) {
        return makeTextWithDuration(resId, text, duration);
    }

    @NonNull
    public static KsToast showText(int resId, @NonNull CharSequence text) {
        return makeText(resId, text);
    }

    @NonNull
    public static KsToast showTextRes(int resId, int textId) {
        return makeTextRes(resId, textId);
    }

    @NonNull
    public static KsToast showRes(int resId, int textId) {
        return makeTextRes(resId, textId);
    }

    @NonNull
    public static KsToast showToast(int resId, int textId) {
        return makeTextRes(resId, textId);
    }

    @NonNull
    public static KsToast showToast(int resId, @NonNull CharSequence text) {
        return makeText(resId, text);
    }

    @NonNull
    public static KsToast showWithDuration(int resId, @NonNull CharSequence text, int duration) {
        return makeTextWithDuration(resId, text, duration);
    }

    /**
     * Same as makeTextWithOptions with speakText false.
     */
    @NonNull
    public static KsToast makeWindowText(int resId, @NonNull CharSequence text, boolean addToWindow) {
        return makeTextWithOptions(resId, text, addToWindow, false);
    }

    @NonNull
    public static KsToast makeTextWithOptions(int resId, @NonNull CharSequence text, boolean addToWindow, boolean speakText) {
        Builder builder = KsToast.createDefaultBuilder();
        builder.setText(text);
        builder.setDuration(Toast.LENGTH_SHORT);
        // setSpeakText also sets speakTextSet, so even a value equal to the default is recorded as
        // an explicit choice.
        builder.setSpeakText(speakText);
        // addToWindow is read back in dismiss, which then tries PopupUtils.removeFromWindow before
        // falling back to detaching the container from its parent.
        builder.setAddToWindow(addToWindow);
        return createToast(resId, builder);
    }

    /**
     * Logs up to nine caller frames, then runs a DismissRunnable for this toast. If PopupConfig is
     * not ready, it schedules a retry of show() instead.
     */
    public final void show() {
        ToastTracker.track(0);
        if (PopupConfig.isInitialized()) {
            try {
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                if (elements.length >= 2) {
                    String genericPrefix = KsToast.class.getCanonicalName();
                    if (genericPrefix != null) {
                        // Removing the class part leaves the package name, used below as the
                        // prefix that marks library-internal frames to skip.
                        genericPrefix = genericPrefix.replace(".KsToast", "");
                    }
                    KLogger.d("KsToast", "KsToast 调用方信息如下：");
                    StackTraceElement element;
                    String format;
                    int printIndex = 0;
                    for (int i = 2; i < elements.length; i++) {
                        element = elements[i];
                        if (element == null) {
                            continue;
                        }
                        // 去掉库内部的堆栈
                        if (genericPrefix != null && element.getClassName().startsWith(genericPrefix)) {
                            continue;
                        }
                        format = String.format("%s#%s:%d", element.getClassName(), element.getMethodName(), element.getLineNumber());
                        KLogger.d("KsToast", format);
                        // Incremented after each logged frame; the ninth logged frame brings it to
                        // 9, which exceeds 8 and stops the loop.
                        if (++printIndex > 8) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DismissRunnable runnable = new DismissRunnable(this);
            // On any other thread the same runnable is posted to PopupUtils.mainHandler instead of
            // being run inline.
            if (PopupUtils.isMainThread()) {
                runnable.run();
            } else {
                PopupUtils.mainHandler.post(runnable);
            }
        } else {
            // Retries four times with delays growing by 500 ms (500, 1000, 1500 and 2000 ms). On
            // the next uninitialized call retryCount is 4, above 3, and the toast is dropped.
            if (retryCount > 3) {
                KLogger.d("KsToast", "show without init fail, discard toast!!!");
                return;
            }
            retryCount++;
            long delay = retryCount * 500L;
            KLogger.d("KsToast", "show without init delay : " + delay + " retry count: " + retryCount);
            PopupUtils.runOnUiThreadDelayed(this::show, delay);
        }

    }

    /**
     * Attaches the inflated view to the container, applies the builder's modifiers in list order,
     * then styles the background, icon and text. The context is needed only to read the corner
     * radius dimension.
     */
    public final void initView(Context context) {
        container.addView(view);
        List<ToastModifier<KsToast>> modifiers = builder.modifiers;
        if (modifiers != null && modifiers.size() > 0) {
            for (ToastModifier<KsToast> modifier : builder.modifiers) {
                modifier.apply(this);
            }
        }
        Builder currentBuilder = builder;
        // Unless rounding is skipped, a background set on the builder takes precedence over the
        // layout's own background.
        if (!currentBuilder.skipRoundedCorners) {
            Drawable background = currentBuilder.background;
            if (background == null) {
                background = view.getBackground();
            }
            // newDrawable().mutate() yields a private copy, so setting the corner radius does not
            // change other drawables sharing the same constant state. Only GradientDrawable copies
            // get rounded.
            View targetView = view;
            Drawable drawable;
            boolean adapted;
            // 背景为 GradientDrawable 时，复制一份并设置统一圆角
            if (targetView != null && background != null
                    && (drawable = background.getConstantState().newDrawable().mutate()) instanceof GradientDrawable) {
                GradientDrawable roundedDrawable = (GradientDrawable) drawable;
                roundedDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.toast_corner_radius));
                targetView.setBackground(roundedDrawable);
                adapted = true;
                KLogger.info("KsToast", "adaptRoundedCornerBackground() ");
            } else {
                adapted = false;
            }
            // A background that is not a gradient is still applied, which matters when it came
            // from the builder rather than from the view.
            if (!adapted && background != null) {
                view.setBackground(background);
            }
        }
        ImageView iconView = (ImageView) view.findViewById(R.id.toast_icon);
        // The icon view is made visible only when an icon is set; otherwise its visibility stays
        // as inflated.
        if (iconView != null) {
            Drawable icon = builder.icon;
            if (icon != null) {
                iconView.setImageDrawable(icon);
                iconView.setVisibility(View.VISIBLE);
            }
        }
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        // The text is applied and made visible whenever the layout has a toast_text view, even
        // when the text is null or empty.
        if (textView != null) {
            textView.setText(builder.text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the first successful call, later calls are ignored. createDefaultBuilder can set
     * defaultBuilder lazily without setting initialized, so a later call here still replaces that
     * lazy default.
     */
    public static void setDefaultBuilder(@NonNull Builder builder) {
        if (!(initialized && defaultBuilder != null)) {
            initialized = true;
            defaultBuilder = builder;
            KLogger.d("KsToast", "init width builder: " + builder);
        }
    }

    public static void setTopFragmentExcludedListener(@NonNull FragmentMatcher listener) {
        topFragmentExcludedListener = listener;
        KLogger.d("KsToast", "setTopFragmentExcludedListener: " + listener);
    }

    /**
     * 弹出已存在的 Toast
     * 当且仅当该 Toast 可以在切页时继续展示 且 剩余展示时间 > 1000ms
     */
    public static void showOnActivity(Activity activity) {
        showPendingToast(activity, false);
    }

    /**
     * Replays the current toast on the given Activity by cloning its builder with the remaining
     * duration. isFocusChange allows a replay even on the same context and puts the copy in the
     * window.
     */
    public static void showPendingToast(Activity activity, boolean isFocusChange) {
        // 续播能力：Activity 切换时，拷贝当前展示的 Toast，在新的 Activity 上续播
        KsToast current = getCurrent();
        if (current == null) {
            // 没有正在展示的 toast 不续播
            return;
        }
        // residual defaults to true, so only toasts built with setResidual(false) stop here.
        if (!current.builder.residual) {
            // 立即消失的 toast 不续播
            return;
        }
        // Example: a 2000 ms toast that is 600 ms in has 1400 ms left, above the 1000 ms minimum,
        // so a copy shows for 1400 ms. At 1200 ms in only 800 ms remain and nothing is replayed.
        long remainingMs = current.getDuration() - current.getElapsedTime();
        // Without a focus change, a replay happens only when the Activity differs from the context
        // the toast's view was inflated with.
        if ((current.view.getContext() != activity || isFocusChange)
                // 保证剩余时间充足
                && remainingMs > minRemainingMs) {
            KLogger.d("KsToast", "showPendingToast success: " + activity + " isFocusChange: " + isFocusChange);
            // The clone is shallow. Resetting containerRef changes the container target on the
            // copy only, not on the running toast.
            Builder builder = current.builder.clone();
            builder.containerRef = new WeakReference<>(null);
            if (isFocusChange) {
                builder.setAddToWindow(true);
            }
            current.builder.outAnimator = null;
            builder.inAnimator = null;
            // With minRemainingMs at 1000, remainingMs is above 1000 here, so the cast value is
            // never 0 or 1. getDuration therefore reads it as milliseconds rather than as
            // LENGTH_SHORT or LENGTH_LONG.
            builder.setDuration((int) remainingMs);
            buildAndShow(builder);
        } else {
            KLogger.d("KsToast", "showPendingToast fail: " + activity + " isFocusChange: " + isFocusChange);
        }
    }

    public static KsToast getCurrent() {
        return current;
    }

    /**
     * Creates the ToastManager callback and inflates the layout into a new container; nothing is
     * attached or shown yet.
     */
    public KsToast(Builder builder) {
        this.builder = builder;
        callback = new ToastManager.ToastCallback() {

            @Override
            public void show() {
                // The view work is posted as message 0 to the main-looper handler, while listeners
                // are told at once on the calling thread.
                handler.sendMessage(handler.obtainMessage(0, KsToast.this));
                notifyListeners(true, KsToast.this);
            }

            @Override
            public void hide(boolean animate) {
                // Dropping any queued show first means a hide that arrives before the show is
                // handled leaves the toast unshown, instead of showing it afterwards.
                handler.removeMessages(0, KsToast.this);
                Message message = handler.obtainMessage(1, KsToast.this);
                message.arg1 = animate ? 1 : 0;
                handler.sendMessage(message);
                notifyListeners(false, KsToast.this);
            }
        };

        final Context context = PopupConfig.getContext();
        container = new FrameLayout(context);
        try {
            // Inflating with the container as parent gives the view layout params for a
            // FrameLayout, but attachToRoot false leaves it unattached until initView adds it.
            view = LayoutInflater.from(context)
                    .inflate(builder.layoutRes, container, false);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is logged and rethrown, so the constructor never finishes without a
            // view.
            throw e;
        }
    }

    /**
     * Returns a shallow clone, so callers can change scalar fields without touching the default,
     * while lists, drawables and listeners stay shared.
     */
    @NonNull
    public static Builder createDefaultBuilder() {
        if (defaultBuilder == null) {
            defaultBuilder = new Builder();
        }
        return defaultBuilder.clone();
    }

    /**
     * Maps Toast.LENGTH_SHORT (0) to 1500 ms and LENGTH_LONG (1) to 2000 ms; any other value is
     * taken as milliseconds, so 3000 gives 3000.
     */
    public long getDuration() {
        int duration = builder.duration;
        if (duration == Toast.LENGTH_SHORT) {
            return 1500L;
        } else if (duration == Toast.LENGTH_LONG) {
            return 2000L;
        }
        return duration;
    }

    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * True only while this toast's callback belongs to the manager's current record; a toast that
     * is still pending does not count as showing.
     */
    public boolean isShowing() {
        ToastManager manager = ToastManager.getInstance();
        synchronized (manager.lock) {
            return manager.isCurrentCallback(callback);
        }
    }

    /**
     * Starts the hide timer only if this toast is still current, so a late call made after another
     * toast has taken over does nothing.
     */
    public void scheduleTimeout() {
        ToastManager manager = ToastManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrentCallback(callback)) {
                manager.scheduleTimeout(manager.current);
            }
        }
    }

    /**
     * Runs only the first interceptor directly. That interceptor continues the chain through
     * chain.apply, and the builder it returns replaces the input.
     */
    @NonNull
    public static <T extends KsToast> T buildAndShow(@NonNull Builder builder) {
        InterceptorChain chain = new InterceptorChain(
                Collections.unmodifiableList(interceptors),
                builder);
        // With no interceptors registered, the input builder is used unchanged.
        if (chain.index < chain.interceptors.size()) {
            chain.builder = builder;
            ToastProcessor interceptor = chain.interceptors.get(chain.index++);
            Builder result = interceptor.process(chain);

            // Same rule as InterceptorChain.apply: the index must have reached the end of the list
            // by the time the first interceptor returns.
            if (chain.index != chain.interceptors.size()) {
                throw new IllegalStateException("interceptor " + interceptor + " must call proceed() exactly once");
            }
            builder = result;
        }

        // The object created is a plain KsToast whatever T is, so the caller's T must be KsToast
        // for the assignment to succeed.
        T toast = (T) new KsToast(Objects.requireNonNull(builder));
        PopupConfig.toastCreated = true;
        // Empty or null text creates the toast without showing it. The caller can still set text
        // through getBuilder and call show() later.
        if (!TextUtils.isEmpty(toast.builder.text)) {
            toast.show();
        }
        return toast;
    }

    @NonNull
    public Builder getBuilder() {
        return builder;
    }

    @NonNull
    public View getView() {
        return view;
    }

    /**
     * Frees this toast's slot in ToastManager, removes its container from the screen, tells the
     * remove listener and clears the static current toast.
     */
    public void dismiss() {
        ToastManager manager = ToastManager.getInstance();
        synchronized (manager.lock) {
            // Only the current toast frees the slot. The pending toast is promoted under the same
            // lock, so no other toast can claim the slot in between.
            if (manager.isCurrentCallback(callback)) {
                manager.current = null;
                if (manager.pending != null) {
                    manager.showNextToastLocked();
                }
            }
        }

        WeakReference<Activity> windowRef = builder.windowActivity;
        if (windowRef != null && windowRef.get() != null) {
            Activity activity = windowRef.get();
            // A finished Activity's views are left alone, but its window references are still
            // cleared below.
            if (!PopupUtils.isActivityFinished(activity)) {
                // 如果没有被系统收回，可以试着手动清除
                boolean successfully = false;
                // Window toasts are removed through PopupUtils first. If that fails, or for toasts
                // not added to the window, the container is detached from whatever parent holds
                // it.
                if (builder.addToWindow) {
                    successfully = PopupUtils.removeFromWindow(activity, container);
                    if (successfully) {
                        windowRef.clear();
                        builder.windowActivity = null;
                        KLogger.d("KsToast", "remove window toast success");
                    } else {
                        KLogger.d("KsToast", "remove window toast fail!!");
                    }
                }
                if (!successfully) {
                    ViewParent parent = container.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(container);
                    }
                }
            }
            windowRef.clear();
        }
        builder.windowActivity = null;

        // The listener receives the inflated view, not its container.
        ViewRemoveListener viewRemoveListener = builder.viewRemoveListener;
        if (viewRemoveListener != null) {
            viewRemoveListener.onViewRemove(view);
        }

        // After this, getCurrent returns null, so showPendingToast and ToastFragmentCallback find
        // no toast to act on.
        current = null;
    }

    public interface ViewAddListener {

        void onViewAdd(@NonNull View view, @NonNull Builder builder);
    }

    public interface ViewRemoveListener {

        void onViewRemove(@NonNull View view);
    }

    public interface ToastListener {

        void onShow(KsToast toast);

        void onHide(KsToast toast);
    }

    /**
     * Mutable settings for one toast. Factory methods start from a clone of the default builder,
     * and showPendingToast clones a running toast's builder to replay it.
     */
    public static class Builder implements Cloneable {

        public Drawable icon;
        public Activity activity;
        public CharSequence text;
        /**
         * Defaults to LENGTH_LONG, which getDuration turns into 2000 ms.
         */
        public int duration = Toast.LENGTH_LONG;
        public int layoutRes = R.layout.ks_toast;
        /**
         * Applied in order by initView. Clones may share this list; createToast copies it before
         * adding to it.
         */
        public List<ToastModifier<KsToast>> modifiers;
        /**
         * Weak, so a builder kept by a toast does not keep the target container alive.
         */
        public WeakReference<ViewGroup> containerRef;
        public Object tag;
        public FragmentMatcher topFragmentExcludedListener;
        public ViewAddListener viewAddListener;
        public ViewRemoveListener viewRemoveListener;
        /**
         * Every builder starts with the same shared animation instances unless these fields are
         * replaced.
         */
        public PopupInterface.AnimatorCallback outAnimator = ToastExitAnimation.instance;
        public PopupInterface.AnimatorCallback inAnimator = ToastEnterAnimation.instance;
        /**
         * Activity that dismiss removes the container from; dismiss clears this reference
         * afterwards.
         */
        public WeakReference<Activity> windowActivity;

        /**
         * 是否添加到窗口，默认为 false
         */
        public boolean addToWindow;

        public boolean official;
        public boolean persistent;
        public boolean ignoreFocus;
        /**
         * When true, showPendingToast may replay this toast on a new Activity.
         */
        public boolean residual = true;

        public boolean autoFocusChange;

        /**
         * 是否播报文字内容，默认为 true
         */
        public boolean speakText = true;
        /**
         * 是否设置过播报文字内容，默认为否
         */
        public boolean speakTextSet = false;
        public boolean hidden = false;

        @Deprecated
        public Drawable background;
        /**
         * 是否跳过默认的圆角设置
         */
        public boolean skipRoundedCorners = false;

        public ViewGroup getContainerView() {
            // Returns null both when no container was set and when it has been collected.
            if (containerRef == null) {
                return null;
            } else {
                return containerRef.get();
            }
        }

        public Activity getActivity() {
            return activity;
        }

        public Drawable getIcon() {
            return icon;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        @NonNull
        public CharSequence getText() {
            return text;
        }

        public ViewAddListener getViewAddListener() {
            return viewAddListener;
        }

        public ViewRemoveListener getViewRemoveListener() {
            return viewRemoveListener;
        }

        public boolean isSpeakTextSet() {
            return speakTextSet;
        }

        public boolean isSpeakText() {
            return speakText;
        }

        public Builder setTextRes(int textRes) {
            setText(PopupUtils.getString(textRes));
            return this;
        }

        public Builder setAddToWindow(boolean addToWindow) {
            this.addToWindow = addToWindow;
            return this;
        }

        /** True asks for the platform Toast instead of a view added to the activity. */
        public Builder setOfficial(boolean official) {
            this.official = official;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * 该 Toast 在页面切换时是否仍继续显示
         *
         * @param residual true, 如果展示时间较长，切换页面时在新的Activity上续播 <br/>
         *                 false, 页面切换时，该 Toast 立即消失
         */
        public Builder setResidual(boolean residual) {
            this.residual = residual;
            return this;
        }

        public Builder setSpeakText(boolean speakText) {
            this.speakText = speakText;
            this.speakTextSet = true;
            return this;
        }

        public Builder setText(@NonNull CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setViewAddListener(ViewAddListener viewAddListener) {
            this.viewAddListener = viewAddListener;
            return this;
        }

        /**
         * Shallow copy via Object.clone: lists, drawables, listeners and references are shared
         * with the source. If cloning throws, a default Builder is returned instead.
         */
        @Override
        public Builder clone() {
            try {
                return (Builder) super.clone();
            } catch (Exception e) {
                return new Builder();
            }
        }

        @Override
        public String toString() {
            return "Builder{"
                    + "mLayoutRes=" + layoutRes
                    + ", mDuration=" + duration
                    + ", mText=" + text
                    + ", mActivity=" + activity
                    + ", mIcon=" + icon
                    + ", mToastBackground=" + background
                    + ", mContainerView=" + getContainerView()
                    + ", mTag=" + tag
                    + ", mIsAddToWindow=" + addToWindow
                    + ", mIsOfficialToast=" + official
                    + ", mIsAutoFocusChange=" + autoFocusChange
                    + ", mViewRemoveListener=" + viewRemoveListener
                    + ", mViewAddListener=" + viewAddListener
                    + ", mTopFragmentExcludedListener=" + topFragmentExcludedListener
                    + ", mInAnimatorCallback=" + inAnimator
                    + ", mOutAnimatorCallback=" + outAnimator
                    + ", mResidual=" + residual
                    + ", mSpeakText=" + speakText
                    + ", mWindowActivity=" + windowActivity
                    + '}';
        }
    }

}
