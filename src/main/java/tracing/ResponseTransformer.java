package tracing;

import io.reactivex.Observable;

/** Wraps an API call's response stream, e.g. to trace what it delivers. */
public interface ResponseTransformer {

    Observable<?> applyTrace(Observable<?> observable, retrofit2.Call<?> call);
}
