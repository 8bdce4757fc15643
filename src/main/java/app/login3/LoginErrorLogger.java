/*
 * Error consumer for the token-refresh stream in LoginStateChecker. Supplying it means a failed
 * refresh ends the subscription quietly instead of raising RxJava's missing-error-handler
 * exception.
 */
package app.login3;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LoginErrorLogger<T> implements Consumer {

    public static final LoginErrorLogger INSTANCE = new LoginErrorLogger<>();


    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, LoginErrorLogger.class, "1"))
        {
            Objects.toString(throwable);
        }
    }
}
