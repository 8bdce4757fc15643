/*
 * Marks a finger lift on the carousel by setting snapPending, which ScrollSnapListener consumes
 * the next time scrolling goes idle.
 */
package qrcode.scan;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchListener implements View.OnTouchListener {

    public final QrCarouselPresenter presenter;

    public ScrollTouchListener(QrCarouselPresenter qrCarouselPresenter) {
        this.presenter = qrCarouselPresenter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_UP: snap to the nearest item once scrolling stops
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            this.presenter.snapPending = true;
        }
        // Returning false leaves the event to the RecyclerView, so normal dragging and flinging
        // still work.
        return false;
    }
}
