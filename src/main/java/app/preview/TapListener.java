/*
 * Zoom view tap handler that emits 0 on the owning fragment's exit subject for any tap, whatever
 * its position.
 */
package app.preview;

import android.view.View;

import zoom.ViewTapListener;

public final class TapListener implements ViewTapListener {
    public final MediaPreviewFragment owner;

    public TapListener(MediaPreviewFragment fragment) {
        this.owner = fragment;
    }

    @Override // zoom.ViewTapListener
    public final void onViewTap(View view, float x, float y) {
        this.owner.exitSubject.onNext(0);
    }
}
