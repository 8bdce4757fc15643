package com.kuaishou.krn.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import container.KrnStateView;

/**
 * Shows the loading and error states of a KRN page over its content: one state container added to
 * the page's root view, holding the view that the state view gives for the current state.
 */
public class KrnStateController {
    public final ViewGroup root;
    public final KrnStateView stateView;
    public FrameLayout stateContainer;
    public Callback callback;

    public KrnStateController(ViewGroup root, KrnStateView stateView) {
        this.root = root;
        this.stateView = stateView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ViewGroup getStateContainer() {
        return stateContainer;
    }

    public void showLoading() {
        View view = stateView != null ? stateView.getLoadingView(ensureContainer()) : null;
        show(view);
        if (callback != null) {
            callback.onShow(stateContainer, view);
        }
    }

    public void showError(Throwable error) {
        View view = stateView != null ? stateView.getErrorView(ensureContainer(), error) : null;
        show(view);
        if (callback != null) {
            callback.onError(stateContainer, error);
        }
    }

    /** Takes the state off the page, so that its content shows. */
    public void hide() {
        if (stateContainer != null) {
            stateContainer.removeAllViews();
            stateContainer.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onHide();
        }
    }

    /** Called by the error view's retry button. */
    public void retry() {
        if (callback != null) {
            callback.onRetry();
        }
    }

    private FrameLayout ensureContainer() {
        if (stateContainer == null) {
            stateContainer = new FrameLayout(root.getContext());
            root.addView(stateContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return stateContainer;
    }

    private void show(View view) {
        FrameLayout container = ensureContainer();
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        container.setVisibility(View.VISIBLE);
        container.bringToFront();
    }

    /** Told when a state shows, hides, fails or is retried. */
    public static class Callback {
        public void onShow(ViewGroup container, View view) {
        }

        public void onHide() {
        }

        public void onError(ViewGroup container, Throwable error) {
        }

        public void onRetry() {
        }
    }
}
