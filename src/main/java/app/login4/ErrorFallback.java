/*
 * Turns a failed token exchange into a successful one-item stream: the throwable is logged under
 * the main strategy's tag, then the login response captured at construction is emitted in its
 * place.
 */
package app.login4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import response.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import app.login2.SimpleLoginResult;

import logging.AccountLogger;

/**
 * Logs a failed token exchange and falls back to the original login response.
 */
public final class ErrorFallback<T, R> implements Function<Throwable, ObservableSource<? extends ApiResponse<SimpleLoginResult>>> {
    public final ApiResponse<SimpleLoginResult> originalResponse;

    public ErrorFallback(ApiResponse<SimpleLoginResult> apiResponse) {
        this.originalResponse = apiResponse;
    }

    @Override
    public final ObservableSource<? extends ApiResponse<SimpleLoginResult>> apply(Throwable error) {
        // A PatchProxy result other than the PatchProxyResult.class sentinel replaces the body.
        Object result = PatchProxy.applyOneRefs(error, this, ErrorFallback.class, "1");
        if (result != PatchProxyResult.class) {
            return (ObservableSource) result;
        }
        AccountLogger.logError(error.toString(), MainAccountLoginStrategy.TAG);
        // Emits the unchanged original response, so the login still succeeds.
        return Observable.just(this.originalResponse);
    }
}
