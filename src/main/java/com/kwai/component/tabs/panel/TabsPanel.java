package com.kwai.component.tabs.panel;

import android.view.View;

import app.comment.panel.CommodityDetailPackage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A bottom panel that holds a page's tabs (such as the comment list) over the screen. It shows its
 * view, hides it on dismiss, and tells its listeners of close requests and state changes.
 */
public class TabsPanel {
    /** Close requests from the panel's own controls, by type, and its state changes. */
    public interface OnPanelCloseListener {
        void onPanelCloseEvent(int type);

        void onPanelStateChanged(int type, PanelState state);
    }

    /** A close request from a tap outside the panel. */
    public static final int CLOSE_BY_OUTSIDE = 2;

    private final View mPanelView;
    private final List<OnPanelCloseListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<CommodityDetailPackage> mPanelListeners = new CopyOnWriteArrayList<>();
    private PanelState mState = PanelState.HIDDEN;
    private boolean mDestroyed;

    public TabsPanel(View panelView) {
        mPanelView = panelView;
    }

    public void addOnPanelCloseListener(OnPanelCloseListener listener) {
        mListeners.add(listener);
    }

    /** Hears the panel open and close. */
    public void addPanelListener(CommodityDetailPackage listener) {
        mPanelListeners.add(listener);
    }

    public void show() {
        if (!mDestroyed) {
            mPanelView.setVisibility(View.VISIBLE);
            setState(0, PanelState.SHOWN);
            for (CommodityDetailPackage listener : mPanelListeners) {
                listener.onOpenStateChanged(true);
            }
        }
    }

    public boolean isShowing() {
        return mState != PanelState.HIDDEN;
    }

    /** Hides the panel; animate is kept for callers (the view is hidden at once here). */
    public void dismiss(boolean animate) {
        if (isShowing()) {
            mPanelView.setVisibility(View.GONE);
            setState(0, PanelState.HIDDEN);
            for (CommodityDetailPackage listener : mPanelListeners) {
                listener.onOpenStateChanged(false);
            }
        }
    }

    /** Asks the listeners to close the panel, as its close button or an outside tap does. */
    public void requestClose(int type) {
        for (OnPanelCloseListener listener : mListeners) {
            listener.onPanelCloseEvent(type);
        }
    }

    public void destroy() {
        dismiss(false);
        mListeners.clear();
        mPanelListeners.clear();
        mDestroyed = true;
    }

    private void setState(int type, PanelState state) {
        mState = state;
        for (OnPanelCloseListener listener : mListeners) {
            listener.onPanelStateChanged(type, state);
        }
    }
}
