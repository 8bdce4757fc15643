/*
 * A single shared consumer with no state that passes each error from the app-id login request to
 * LoginHelper.handleError with code 14.
 */
package login.flow;

import loginbase.LoginHelper;

public final class AppIdLoginErrorHandler implements io.reactivex.functions.Consumer {
    public static final AppIdLoginErrorHandler INSTANCE = new AppIdLoginErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LoginHelper.handleError((Throwable) obj, 14);
    }
}
