/*
 * Runnable that sets a target view's Y translation from a SimpleDanmakuView, then makes the view
 * visible.
 */
package app.ui.widget;

import android.view.View;

import com.kwai.component.feedstaggercard.widget.SimpleDanmakuView;

public final class TranslateYRunnable implements Runnable {
    public final SimpleDanmakuView danmakuView;
    public final View targetView;

    public TranslateYRunnable(SimpleDanmakuView danmakuView, View targetView) {
        this.danmakuView = danmakuView;
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        SimpleDanmakuView danmakuView = this.danmakuView;
        View targetView = this.targetView;
        // useAlternateOffset picks alternateInitialOffset over initialOffset. Both are read at run
        // time, not at construction.
        targetView.setTranslationY(danmakuView.useAlternateOffset ? danmakuView.alternateInitialOffset : danmakuView.initialOffset);
        targetView.setVisibility(View.VISIBLE);
    }
}
