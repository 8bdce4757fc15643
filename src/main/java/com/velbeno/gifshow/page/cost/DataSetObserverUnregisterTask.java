package com.velbeno.gifshow.page.cost;

import android.database.DataSetObserver;

import com.kwai.robust.PatchProxy;

/**
 * Keeps an adapter and an observer so that adapter.unregisterDataSetObserver(observer) can run later. observeAdapter posts
 * this task through FeatureUtil.runOnUiThread.
 */
public final class DataSetObserverUnregisterTask implements Runnable {
    public final androidx.viewpager.widget.PagerAdapter adapter;
    public final DataSetObserver observer;

    public DataSetObserverUnregisterTask(androidx.viewpager.widget.PagerAdapter adapter, DataSetObserver observer) {
        this.adapter = adapter;
        this.observer = observer;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, DataSetObserverUnregisterTask.class, "1")) {
            return;
        }
        this.adapter.unregisterDataSetObserver(this.observer);
    }
}
