/*
 * Presenter that ties a bubble web view to its activity. doBindView finds the web view by id.
 * onBind then forwards activity RESUME and PAUSE events to it and gives it the life event callback
 * from its JS event communication. onUnbind disposes the lifecycle subscription, detaches the
 * callback and destroys the web view. onBind can connect only a web view that doBindView has
 * already stored; with none stored, only the subscription is made.
 */
package app.webview2;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.helper.event.JsNativeEventCommunication;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sc3.JsInjector;

import ud3.BubbleWebViewApi;

import zc3.LifeEventCallback;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleWebPresenter extends PresenterV2 {
    /**
     * Lifecycle subscription made in onBind; onUnbind disposes the one currently stored.
     */
    @Nullable
    public Disposable lifecycleSubscription;
    /**
     * Web view found in doBindView; null when the bound view is null or has no view with that id.
     */
    @Nullable
    public BubbleWebViewApi bubbleWebView;

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, BubbleWebPresenter.class, "3")) {
            return;
        }
        Disposable disposable = this.lifecycleSubscription;
        // Only a subscription that is not yet disposed gets disposed.
        if ((disposable != null && !disposable.isDisposed() ? 1 : 0) != 0 && disposable != null) {
            disposable.dispose();
        }
        try {
            BubbleWebViewApi bubbleWebViewApi = this.bubbleWebView;
            if (bubbleWebViewApi != null) {
                // The callback is detached before the destroy. An exception from either call is
                // swallowed, and one thrown while detaching also skips the destroy.
                bubbleWebViewApi.setLifeEventCallback(null);
            }
            BubbleWebViewApi bubbleWebViewApi2 = this.bubbleWebView;
            if (bubbleWebViewApi2 != null) {
                bubbleWebViewApi2.destroy();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, BubbleWebPresenter.class, "2")) {
            return;
        }
        // Assumes the host activity is a GifshowActivity; a null activity fails the not-null
        // check.
        GifshowActivity activity = (GifshowActivity) getActivity();
        Intrinsics.checkNotNull(activity);
        // Each onBind stores a new subscription here, which replaces the reference to any earlier
        // one.
        this.lifecycleSubscription = activity.lifecycle().subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                ActivityEvent activityEvent = (ActivityEvent) o;
                if (PatchProxy.applyVoidOneRefs(activityEvent, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(activityEvent, "activityEvent");
                // Only RESUME and PAUSE reach the web view; other activity events are ignored. The
                // field is read when the event arrives, so the current web view receives it.
                if (activityEvent == ActivityEvent.RESUME) {
                    BubbleWebViewApi bubbleWebViewApi = BubbleWebPresenter.this.bubbleWebView;
                    if (bubbleWebViewApi != null) {
                        bubbleWebViewApi.onResume();
                    }
                }
                if (activityEvent == ActivityEvent.PAUSE) {
                    BubbleWebViewApi bubbleWebViewApi2 = BubbleWebPresenter.this.bubbleWebView;
                    if (bubbleWebViewApi2 != null) {
                        bubbleWebViewApi2.onPause();
                    }
                }
            }
        });
        BubbleWebViewApi bubbleWebViewApi = this.bubbleWebView;
        if (bubbleWebViewApi != null) {
            JsInjector jsInjectKwai;
            JsNativeEventCommunication communication;
            LifeEventCallback lifeEventCallback;
            // Follows web view, JS injector, event communication; a null at any step sets a null
            // callback.
            if (bubbleWebViewApi != null && (jsInjectKwai = bubbleWebViewApi.getJsInjectKwai()) != null
                    && (communication = jsInjectKwai.getEventCommunication()) != null) {
                lifeEventCallback = communication.getLifeEventCallback();
            } else {
                lifeEventCallback = null;
            }
            bubbleWebViewApi.setLifeEventCallback(lifeEventCallback);
        }
    }

    @Override
    public void doBindView(@Nullable View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, BubbleWebPresenter.class, "1")) {
            return;
        }
        BubbleWebViewApi bubbleWebViewApi = null;
        if (view != null) {
            // The cast requires the view with that id to implement BubbleWebViewApi.
            bubbleWebViewApi = (BubbleWebViewApi) view.findViewById(R.id.kem_kwai_bubble_web_view);
        }
        // A null view stores null, so onBind later skips the callback setup.
        this.bubbleWebView = bubbleWebViewApi;
    }
}
