package router;

import android.content.Context;

import app.component.LiveComponent;

/**
 * All string parameters and the returned scheme are annotated with androidx.annotation.NonNull. canHandle and tryOpen
 * both take a context.
 */
public interface SchemeRouter extends LiveComponent {
    void openScheme(@androidx.annotation.NonNull String chSource, @androidx.annotation.NonNull RouteHandler routeHandler);

    boolean canHandle(@androidx.annotation.NonNull String url, Context context);

    boolean tryOpen(@androidx.annotation.NonNull String url, Context context);

    boolean isSupported(@androidx.annotation.NonNull String scheme);

    @androidx.annotation.NonNull
    String getScheme();

    void registerScheme(@androidx.annotation.NonNull String scheme);
}
