package com.velbeno.gifshow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import backhandler.SheetConfigProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import app.feed.log.LogPageInfo;
import callback.ActivityResultListener;

/**
 * Base of the app's screens: back-press handlers that screens register, the status bar set-up
 * and the page name used in logs.
 */
public abstract class GifshowActivity extends AppCompatActivity implements ActivityResultListener.CallbackHandler {

    private final List<SheetConfigProvider> backPressHandlers = new ArrayList<>();

    private final SparseArray<ActivityResultListener> resultListeners = new SparseArray<>();

    private final BehaviorSubject<ActivityEvent> lifecycleEvents = BehaviorSubject.create();

    /** The url of the screen created last, and of the one created before this screen. */
    private static String lastCreatedUrl;
    private String preUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleEvents.onNext(ActivityEvent.CREATE);
        if (!isCustomImmersiveMode()) {
            initStatusBar();
        }
    }

    /** The url is read once the screen's own onCreate is done: some screens name it from the fragment they make there. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        preUrl = lastCreatedUrl;
        lastCreatedUrl = getUrl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleEvents.onNext(ActivityEvent.PAUSE);
    }

    @Override
    protected void onDestroy() {
        lifecycleEvents.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /** The screen's lifecycle events (create, pause and destroy) for binding streams to it. */
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleEvents.hide();
    }

    /** Binds a stream to the screen: it ends when the screen is destroyed. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, ActivityEvent.DESTROY);
    }

    /** Binds a stream to the screen: it ends at the given lifecycle event. */
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, event);
    }

    /** Called on create when the screen does not lay itself out under the status bar; a screen that colours its bar does so here, the base leaves the theme's bar. */
    public void initStatusBar() {
    }

    /** True when the screen lays itself out under the status bar. */
    public boolean isCustomImmersiveMode() {
        return false;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getUrl() {
        return getPageName();
    }

    /** The url of the screen this one was opened from (the one created just before it). */
    public String getPreUrl() {
        return preUrl;
    }

    /** The page info that logs of this screen carry: the screen itself when it describes its page. */
    public LogPageInfo getLogPageInfo() {
        return this instanceof LogPageInfo ? (LogPageInfo) this : null;
    }

    /** The screen's page id in logs; 0 for a screen without one. */
    public int getPageId() {
        return 0;
    }

    /** Starts the activity for a result that goes to listener, once, under requestCode. */
    @Override
    public void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener listener) {
        resultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener listener = resultListeners.get(requestCode);
        if (listener != null) {
            resultListeners.remove(requestCode);
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void addBackPressHandler(SheetConfigProvider handler) {
        if (handler != null && !backPressHandlers.contains(handler)) {
            backPressHandlers.add(handler);
        }
    }

    public void removeBackPressHandler(SheetConfigProvider handler) {
        backPressHandlers.remove(handler);
    }

    /** A screen with a swipe-back layer turns it on or off here; this one has none. */
    public void setSwipeBackEnabled(boolean enabled) {
    }

    /** The handler added last is asked first; the screen closes when none consumes the press. */
    @Override
    public void onBackPressed() {
        for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
            if (backPressHandlers.get(i).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
