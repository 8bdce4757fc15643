package errors;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** The error end of a subscription whose failure only needs logging. */
public class DefaultErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Log.w("DefaultErrorConsumer", "subscription failed", throwable);
    }
}
