package app.privacy;

import java.util.concurrent.Callable;

import com.kuaishou.llmerchant.R;

/** The privacy popup's protocol text: the documents that the tip names. */
public final class PageDurationCalculator implements Callable<CharSequence> {
    public final PrivacyDialogPresenter presenter;

    public PageDurationCalculator(PrivacyDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CharSequence call() {
        return presenter.getContext().getText(R.string.login_protocol_tip);
    }
}
