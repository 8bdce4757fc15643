/*
 * RxJava consumer that discards each emitted value and calls refreshPopup on the
 * ResumePrivacyPresenter it was built with.
 */
package app.privacy;

import io.reactivex.functions.Consumer;

public final class ResumePresenterConsumer implements Consumer {
    public final ResumePrivacyPresenter presenter;

    @Override
    public final void accept(Object value) {
        presenter.refreshPopup();
    }

    public ResumePresenterConsumer(ResumePrivacyPresenter presenter) {
        this.presenter = presenter;
    }
}
