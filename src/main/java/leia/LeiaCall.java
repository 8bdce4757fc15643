/*
 * Forwards every Retrofit Call method to one wrapped call, so execution, cancellation and request
 * state all live in the delegate; only clone builds a new object.
 */
package leia;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The network SDK's wrapper around each Retrofit call: every operation goes to the wrapped call.
 */
public class LeiaCall<T> implements Call<T> {
    public final Call<T> delegate;

    public LeiaCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        delegate.enqueue(callback);
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    /**
     * Wraps the delegate's clone instead of returning it bare, so a copied call stays a LeiaCall;
     * the copy has fresh execution state, since a Retrofit call runs only once.
     */
    @Override
    public Call<T> clone() {
        return new LeiaCall<>(delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
