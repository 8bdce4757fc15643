package app.privacy;

import android.view.View;

/** The privacy popup's positive button. */
public final class AnalyticsHub implements View.OnClickListener {
    public final PrivacyDialogPresenter presenter;

    public AnalyticsHub(PrivacyDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.onButtonClicked(presenter.positiveButton);
    }
}
