/*
 * Stores each boolean emitted by the phone-validity subject into LoginParamsPresenter.phoneValid.
 * LoginParamsPresenter.onBind subscribes it only for users who are not logged in.
 */
package app.login.ui;

import java.util.Objects;

public final class PhoneValidConsumer implements io.reactivex.functions.Consumer {
    public final LoginParamsPresenter host;

    @Override // rxfunction.Consumer
    public final void accept(Object obj) {
        LoginParamsPresenter loginParamsPresenter = this.host;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(loginParamsPresenter);
        loginParamsPresenter.phoneValid = bool.booleanValue();
    }

    public PhoneValidConsumer(LoginParamsPresenter host) {
        this.host = host;
    }
}
