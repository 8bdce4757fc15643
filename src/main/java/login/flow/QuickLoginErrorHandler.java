/*
 * Passes each quick-login error to LoginHelper.handleError with code 13, unless the captured flag
 * is exactly "true".
 */
package login.flow;

import loginbase.LoginHelper;

public final class QuickLoginErrorHandler implements io.reactivex.functions.Consumer {
    public final String ignoreError;

    public QuickLoginErrorHandler(String ignoreError) {
        this.ignoreError = ignoreError;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        String ignoreError = this.ignoreError;
        Throwable error = (Throwable) obj;
        // Null or "TRUE" still reports the error, because "true".equals is case-sensitive and
        // accepts null.
        if (!"true".equals(ignoreError)) {
            LoginHelper.handleError(error, 13);
        }
    }
}
