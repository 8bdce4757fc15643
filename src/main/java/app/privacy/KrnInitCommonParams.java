package app.privacy;

import android.view.View;

/** The privacy popup's negative button. */
public final class KrnInitCommonParams implements View.OnClickListener {
    public final PrivacyDialogPresenter presenter;

    public KrnInitCommonParams(PrivacyDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.onButtonClicked(presenter.negativeButton);
    }
}
