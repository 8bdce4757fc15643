/*
 * RxJava consumer that ignores each emitted value and calls refreshPopup on the
 * LoginPrivacyPresenter it was built with.
 */
package app.privacy;

import io.reactivex.functions.Consumer;

public final class PrivacyPresenterConsumer implements Consumer {
    public final LoginPrivacyPresenter presenter;

    @Override
    public final void accept(Object value) {
        presenter.refreshPopup();
    }

    public PrivacyPresenterConsumer(LoginPrivacyPresenter presenter) {
        this.presenter = presenter;
    }
}
