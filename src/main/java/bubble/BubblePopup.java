/*
 * Turns a BubbleBuilder into a popup built with DialogBuilder. build copies the builder's activity
 * and params into a DialogBuilder and registers a view callback that wraps the content in a
 * BubbleContainer. bindListener builds on demand, shows the dialog and routes its visibility
 * events to a BubbleListener. dismissWithCode later closes it on the main thread. The builder,
 * popup and container fields are filled in along this path, so each stays null until its step has
 * run.
 */
package bubble;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import bubble2.BubbleBuilder;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.utility.SystemUtil;
import dialog.DialogBuilder;
import env.AppEnvironment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import popup.window.PopupEventNotifier;
import app.util3.ResUtil;
import com.kuaishou.llmerchant.R;

public final class BubblePopup implements PopupInterface.OnVisibilityListener {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all instances; it posts to the main looper, so dismissal runs on the UI thread
     * whatever thread calls dismissWithCode.
     */
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The bubble's description: build reads its activity and params, and every listener callback
     * passes it back to BubbleListener.
     */
    @NotNull
    public final BubbleBuilder pop;
    /**
     * build sets this only when the BubbleBuilder has an activity; otherwise it stays null, and
     * bindListener then leaves popup null.
     */
    @Nullable
    public DialogBuilder builder;
    /**
     * Set in onCreateView to the BubbleContainer that wraps the content; null until the popup view
     * has been created.
     */
    @Nullable
    public BubbleContainer container;
    /**
     * Assigned from show in bindListener and again when onOpen reports the opened popup;
     * getContentView and dismissWithCode read it.
     */
    @Nullable
    public Popup popup;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public BubblePopup(@NotNull BubbleBuilder kwaiPop) {
        Intrinsics.checkNotNullParameter(kwaiPop, "kwaiPop");
        this.pop = kwaiPop;
    }

    @Nullable
    public final View getContentView() {
        // When PatchProxy returns anything other than PatchProxyResult.class, that value becomes
        // the result and the body is skipped; the same check opens dismissWithCode, bindListener
        // and build.
        Object result = PatchProxy.apply(this, BubblePopup.class, "5");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        // Before bindListener has shown the popup this field is null, so callers get null rather
        // than a view.
        Popup current = this.popup;
        if (current != null) {
            return current.getPopupView();
        }
        return null;
    }

    /**
     * The popup field is read when the posted runnable runs, not at call time. A non-null code
     * goes to dismiss(num) and null uses the no-argument dismiss. If popup is still null by then,
     * nothing happens.
     */
    public final void dismissWithCode(@Nullable final Integer num) {
        if (PatchProxy.applyVoidOneRefs(num, this, BubblePopup.class, "4")) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                if (num != null) {
                    Popup current = BubblePopup.this.popup;
                    if (current != null) {
                        current.dismiss(num);
                        return;
                    }
                    return;
                }
                Popup current = BubblePopup.this.popup;
                if (current != null) {
                    current.dismiss();
                }
            }
        });
    }

    @NotNull
    public final BubblePopup bindListener(@NotNull final BubbleListener bubbleListener) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bubbleListener, this, BubblePopup.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (BubblePopup) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(bubbleListener, "listener");
        // If build finds no activity, builder stays null after this, popup becomes null and no
        // listener is registered.
        if (this.builder == null) {
            build();
        }
        DialogBuilder dialogBuilder = this.builder;
        this.popup = dialogBuilder != null ? dialogBuilder.show(new PopupInterface.OnVisibilityListener() {
            @Override
            public void onShow(Popup shownPopup) {
                if (PatchProxy.applyVoidOneRefs(shownPopup, this, getClass(), "3")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(shownPopup, "popup");
                PopupEventNotifier.notifyOpen(this, shownPopup);
                // The listener gets the BubbleBuilder, not the library's Popup.
                bubbleListener.onShow(BubblePopup.this.pop);
            }

            @Override
            public void onOpen(Popup shownPopup) {
                if (PatchProxy.applyVoidOneRefs(shownPopup, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(shownPopup, "popup");
                PopupEventNotifier.notifyClose(this, shownPopup);
                // The field is refreshed with the instance the library reports as opened before
                // onAppear runs, so handlers can already read the content view or dismiss it.
                BubblePopup.this.popup = shownPopup;
                bubbleListener.onAppear(BubblePopup.this.pop);
            }

            @Override
            public void onCancel(Popup shownPopup, int i) {
                // Only PopupEventNotifier is told here; bubbleListener hears of a cancel through
                // onDiscard instead.
                PopupEventNotifier.notifyDismissAnimation(this, shownPopup, i);
            }

            @Override
            public void onDismiss(Popup shownPopup, int i) {
                if (PatchProxy.applyVoidObjectInt(getClass(), "2", this, shownPopup, i)) {
                    return;
                }
                Intrinsics.checkNotNullParameter(shownPopup, "popup");
                PopupEventNotifier.notifyShowAnimation(this, shownPopup, i);
                // The library's dismiss code is passed through unchanged.
                bubbleListener.onDismiss(BubblePopup.this.pop, i);
            }

            @Override
            public void onDestroy(Popup shownPopup) {
                PopupEventNotifier.notifyDestroy(this, shownPopup);
            }

            @Override
            public void onDiscard(Popup shownPopup) {
                if (PatchProxy.applyVoidOneRefs(shownPopup, this, getClass(), "4")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(shownPopup, "popup");
                PopupEventNotifier.notifyCreate(this, shownPopup);
                bubbleListener.onCancel(BubblePopup.this.pop);
            }
        }) : null;
        return this;
    }

    /**
     * These methods forward to PopupEventNotifier with this wrapper as the source; bindListener
     * hands show its own anonymous listener, not this object.
     */
    public void onShow(Popup shownPopup) {
        PopupEventNotifier.notifyOpen(this, shownPopup);
    }

    public void onOpen(Popup shownPopup) {
        PopupEventNotifier.notifyClose(this, shownPopup);
    }

    public void onCancel(Popup shownPopup, int i) {
        PopupEventNotifier.notifyDismissAnimation(this, shownPopup, i);
    }

    public void onDismiss(Popup shownPopup, int i) {
        PopupEventNotifier.notifyShowAnimation(this, shownPopup, i);
    }

    public void onDestroy(Popup shownPopup) {
        PopupEventNotifier.notifyDestroy(this, shownPopup);
    }

    public void onDiscard(Popup shownPopup) {
        PopupEventNotifier.notifyCreate(this, shownPopup);
    }

    @NotNull
    public final BubblePopup build() {
        Object apply = PatchProxy.apply(this, BubblePopup.class, "1");
        if (apply != PatchProxyResult.class) {
            return (BubblePopup) apply;
        }
        final Activity activity = this.pop.getActivity();
        if (activity != null) {
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            // Clears the in and out animation callbacks and sets the background color and the
            // margin to 0.
            dialogBuilder.setInAnimationCallback(null);
            dialogBuilder.setOutAnimationCallback(null);
            dialogBuilder.setBackgroundColor(0);
            dialogBuilder.addMargin(0);
            dialogBuilder.setAnchor(this.pop.getParams().anchor);
            Number d = this.pop.getParams().offset;
            // Position is applied only together with an offset; a null offset leaves the builder's
            // default placement in place.
            if (d != null) {
                dialogBuilder.setPosition(this.pop.getParams().position, d.intValue());
            }
            dialogBuilder.setShowDuration(this.pop.getParams().duration);
            // exclusive can only switch the builder's exclusive on; false leaves the builder's default.
            if (this.pop.getParams().exclusive) {
                dialogBuilder.exclusive = true;
            }
            bubble2.BubbleType style = this.pop.getParams().policy;
            KwaiDialogOption option;
            // Empty maps to EMPTY, Sticky to STICKY and Normal to NORMAL. Any other style throws
            // NoWhenBranchMatchedException at build time.
            if (Intrinsics.areEqual(style, bubble2.BubbleType.EmptyType.INSTANCE)) {
                option = KwaiDialogOption.EMPTY;
            } else if (Intrinsics.areEqual(style, bubble2.BubbleType.StickyType.INSTANCE)) {
                option = KwaiDialogOption.STICKY;
            } else {
                if (!Intrinsics.areEqual(style, bubble2.BubbleType.NormalType.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                option = KwaiDialogOption.NORMAL;
            }
            dialogBuilder.setDialogOption(option);
            dialogBuilder.setCancelable(this.pop.getParams().cancelable);
            // onCreateView wraps the content in a BubbleContainer set up from params;
            // onDestroyView hands this popup to the content's onPopupReady.
            dialogBuilder.setViewCallback(new PopupInterface.ViewCallback() {
                @Override
                public View onCreateView(Popup shownPopup, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
                    Object applyFourRefs = PatchProxy.applyFourRefs(shownPopup, layoutInflater, viewGroup, bundle, this, getClass(), "1");
                    if (applyFourRefs != PatchProxyResult.class) {
                        return (View) applyFourRefs;
                    }
                    Intrinsics.checkNotNullParameter(shownPopup, "popup");
                    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                    Intrinsics.checkNotNullParameter(viewGroup, "container");
                    // Mask 8 defaults only the AttributeSet, so alphaTouch and alphaThreshold come
                    // straight from params.
                    BubbleContainer bubbleContainer = new BubbleContainer(activity, BubblePopup.this.pop.getParams().alphaTouch, BubblePopup.this.pop.getParams().alphaThreshold, null, 8, null);
                    BubblePopup bubblePopup = BubblePopup.this;
                    BubbleContent content = bubblePopup.pop.getParams().getCallback();
                    // The content view is added first, so the debug label added below is drawn on
                    // top of it.
                    bubbleContainer.addView(content != null ? content.createContent(bubblePopup, layoutInflater, viewGroup, bundle) : null);
                    // Debug label with the bubble type name on test channels
                    if (!PatchProxy.applyVoidOneRefs(bubbleContainer, bubblePopup, BubblePopup.class, "2") && SystemUtil.isDebug() && AppEnvironment.get().isTestChannel()) {
                        TextView label = new TextView(bubbleContainer.getContext());
                        label.setText(bubblePopup.pop.getParams().getType().getName() + "\u5bb9\u5668");
                        label.setTextSize(10.0f);
                        label.setTextColor(ResUtil.getColor(R.color.bubble_debug_label_text));
                        label.setBackground(ResUtil.getDrawable(R.color.bubble_debug_label_bg));
                        bubbleContainer.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
                    }
                    // Stored before returning, so container points at the newest wrapper each time
                    // onCreateView runs.
                    bubblePopup.container = bubbleContainer;
                    return bubbleContainer;
                }

                @Override
                public void onDestroyView(Popup shownPopup) {
                    if (PatchProxy.applyVoidOneRefs(shownPopup, this, getClass(), "2")) {
                        return;
                    }
                    Intrinsics.checkNotNullParameter(shownPopup, "popup");
                    // The callback is looked up again at this point, and a null callback makes
                    // this a no-op.
                    BubbleContent content = BubblePopup.this.pop.getParams().getCallback();
                    if (content != null) {
                        content.onPopupReady(BubblePopup.this);
                    }
                }
            });
            this.builder = dialogBuilder;
        }
        return this;
    }
}
