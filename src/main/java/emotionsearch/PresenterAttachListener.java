package emotionsearch;

import android.view.View;

/** Stops the presenter's search once its result view leaves the window. */
public class PresenterAttachListener implements View.OnAttachStateChangeListener {
    public final GifSearchPresenter presenter;

    public PresenterAttachListener(GifSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        presenter.release();
    }
}
