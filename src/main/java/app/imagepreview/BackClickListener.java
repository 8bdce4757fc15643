/*
 * Click listener that passes a tap to the host activity's back handling for the image preview
 * presenter.
 */
package app.imagepreview;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public final class BackClickListener implements View.OnClickListener {
    public final ImagePreviewPresenter presenter;

    public BackClickListener(ImagePreviewPresenter imagePreviewPresenter) {
        this.presenter = imagePreviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        PresenterV2 presenterV2 = this.presenter;
        // When the presenter has no activity, the tap does nothing, which avoids a null
        // dereference.
        if (presenterV2.getActivity() != null) {
            presenterV2.getActivity().onBackPressed();
        }
    }
}
