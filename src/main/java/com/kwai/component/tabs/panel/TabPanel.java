package com.kwai.component.tabs.panel;

import app.comment.panel.PanelItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One page of a tabs panel. Its listeners hear it selected (reload), unselected, and selected again while
 * already selected (reload, commit).
 */
public class TabPanel {
    /** Builds what the panel's page holds. */
    public interface Factory {
        Holder<? extends TabPanel> createHolder();
    }

    /** What a panel's page holds, with its panel. */
    public static class Holder<T extends TabPanel> {
        public final T panel;

        public Holder(T panel) {
            this.panel = panel;
        }
    }

    public interface Listener {
        void onItemChanged(PanelItem item);

        void onStateChanged(boolean reload, boolean commit, PanelItem item);
    }

    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mSelected;

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    /** Selects the page for the item; a page already selected is reselected. */
    public void select(PanelItem item) {
        boolean reselected = mSelected;
        mSelected = true;
        dispatch(true, reselected, item);
    }

    public void unselect(PanelItem item) {
        if (mSelected) {
            mSelected = false;
            dispatch(false, false, item);
        }
    }

    private void dispatch(boolean reload, boolean commit, PanelItem item) {
        for (Listener listener : mListeners) {
            listener.onStateChanged(reload, commit, item);
        }
    }
}
