/*
 * Abstract OkHttp hook: shouldIntercept judges a Request, and proceed returns a non-null Response
 * for one.
 */
package app.net.intercept;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public abstract class RequestInterceptor {
    public abstract boolean shouldIntercept(@NotNull Request request);

    @NotNull
    public abstract Response proceed(@NotNull Request request);
}
