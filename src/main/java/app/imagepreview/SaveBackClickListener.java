package app.imagepreview;

import android.view.View;

/**
 * The preview's back button: acts as a system back press; nothing without an activity.
 */
public final class SaveBackClickListener implements View.OnClickListener {
    public final ImagePreviewSavePresenter presenter;

    public SaveBackClickListener(ImagePreviewSavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.getActivity() != null) {
            presenter.getActivity().onBackPressed();
        }
    }
}
