/*
 * Runnable that moves a target view along X to a SimpleDanmakuView's initialOffset and then makes
 * it visible, so the view appears already in place.
 */
package app.ui.widget;

import android.view.View;

import com.kwai.component.feedstaggercard.widget.SimpleDanmakuView;

public final class TranslateXRunnable implements Runnable {
    public final SimpleDanmakuView danmakuView;
    public final View targetView;

    public TranslateXRunnable(SimpleDanmakuView danmakuView, View targetView) {
        this.danmakuView = danmakuView;
        this.targetView = targetView;
    }

    /**
     * Moves the target to the view's initial horizontal offset, then shows it.
     */
    @Override
    public final void run() {
        // initialOffset is read when run, not when constructed.
        SimpleDanmakuView danmakuView = this.danmakuView;
        View targetView = this.targetView;
        targetView.setTranslationX(danmakuView.initialOffset);
        targetView.setVisibility(View.VISIBLE);
    }
}
