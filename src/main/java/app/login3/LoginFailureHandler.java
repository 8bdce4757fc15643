/*
 * Shared error consumer that logs the failure under a fixed tag. It then caches a failed login
 * state in LoginHelper, the counterpart of LoginResultHandler's success path.
 */
package app.login3;

import logging.AccountLogger;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class LoginFailureHandler<T> implements Consumer {
    public static final LoginFailureHandler INSTANCE = new LoginFailureHandler<>();

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(error, this, LoginFailureHandler.class, "1"))
        {
            AccountLogger.logError("LLLoginHelper_BID_HUIDU", error.toString());
            // FALSE is cached regardless of the error type.
            LoginHelper.INSTANCE.cacheLoginState(Boolean.FALSE);
        }
    }
}
