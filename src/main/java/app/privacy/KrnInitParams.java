package app.privacy;

import java.util.concurrent.Callable;

import com.kuaishou.llmerchant.R;

/** The privacy popup's tip: what the user is asked to read. */
public final class KrnInitParams implements Callable<CharSequence> {
    public final PrivacyDialogPresenter presenter;

    public KrnInitParams(PrivacyDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CharSequence call() {
        return presenter.getContext().getText(R.string.privacy_dialog_tip);
    }
}
