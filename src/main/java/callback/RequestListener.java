package callback;

import app.hybrid.InterceptRequest;

/** Told of each web request before it is proxied. */
public interface RequestListener {
    void accept(InterceptRequest request);
}
