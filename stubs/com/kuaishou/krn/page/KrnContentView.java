/*
 * Keeps whatever the host sets on it (state controller, close and degrade handlers, configs,
 * window, saved state) and a copy-on-write set of monitor listeners that onDetach empties. load,
 * loadWithOwner and showRealContainerView all end in loadAsync, which registers a non-null
 * listener, starts the page, then posts a task that hides the state controller, if set, and calls
 * the ready callback, if any.
 */
package com.kuaishou.krn.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;

import com.kuaishou.krn.delegate.KrnDelegateConfig;
import com.kuaishou.krn.model.LaunchModel;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import container.KrnDegradeHandler;
import krn.host.CloseHandler;
import krn.host.KrnInitCommonParams;
import krn.host.LaunchHost;
import krn.host.PageDetachable;
import krn.host.PageTrackerCache;
import krn.monitor.MonitorManager;
import topbar.TopBarConfig;

/**
 * Stand-in for the KRN engine's page view (the view the loader's factory makes for a
 * KwaiRnContainerView). The JS engine is not here: the page runs as a KrnReactContainerView,
 * the loading state goes off after the first layout, and a page loaded async is ready then.
 */
public class KrnContentView extends KrnReactContainerView
        implements LaunchHost, PageDetachable, KrnInitCommonParams {
    public final Set<MonitorManager> listeners = new CopyOnWriteArraySet<>();
    public KrnStateController stateController;
    public CloseHandler closeHandler;
    public KrnDegradeHandler degradeHandler;
    public KrnDelegateConfig delegateConfig;
    public TopBarConfig topBarConfig;
    public Window attachedWindow;
    public Bundle savedState;
    public boolean userVisible = true;

    public KrnContentView(Context context, boolean useFrescoFrameFlag) {
        super(context, useFrescoFrameFlag);
    }

    @Override
    public void showRealContainerView(Activity activity, LifecycleOwner owner, LaunchModel launchModel,
            MonitorManager listener) {
        loadAsync(activity, owner, launchModel, listener, null);
    }

    @Override
    public void loadAsync(Activity activity, LifecycleOwner owner, LaunchModel launchModel,
            MonitorManager listener, PageTrackerCache readyCallback) {
        if (listener != null) {
            listeners.add(listener);
        }
        startPage(activity, owner, launchModel, null);
        post(() -> {
            if (stateController != null) {
                stateController.hide();
            }
            if (readyCallback != null) {
                readyCallback.onReady();
            }
        });
    }

    @Override
    public void load(Activity activity, LaunchModel launchModel) {
        showRealContainerView(activity, null, launchModel, null);
    }

    @Override
    public void loadWithOwner(Activity activity, LifecycleOwner owner, LaunchModel launchModel) {
        showRealContainerView(activity, owner, launchModel, null);
    }

    @Override
    public void retry() {
        reload();
    }

    @Override
    public LaunchModel getLaunchModel() {
        return launchModel;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Object getKrnContext() {
        return this;
    }

    @Override
    public KrnDegradeHandler getDegradeHandler() {
        return degradeHandler;
    }

    @Override
    public void setDegradeHandler(KrnDegradeHandler handler) {
        degradeHandler = handler;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
    }

    @Override
    public void setAttachedWindow(Window window) {
        attachedWindow = window;
    }

    @Override
    public void setCloseHandler(CloseHandler handler) {
        closeHandler = handler;
    }

    @Override
    public void setKrnDelegateConfig(KrnDelegateConfig config) {
        delegateConfig = config;
    }

    @Override
    public void setKrnStateController(KrnStateController controller) {
        stateController = controller;
    }

    @Override
    public void setTopBarConfig(TopBarConfig config) {
        topBarConfig = config;
    }

    @Override
    public void addListener(MonitorManager listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(MonitorManager listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        savedState = bundle;
    }

    @Override
    public void onDetach() {
        listeners.clear();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
