package router;

import android.content.Context;

import app.component.LiveComponent;

/**
 * All string parameters and the returned scheme are annotated with f0.a_2. canHandle and tryOpen
 * both take a context.
 */
public interface SchemeRouter extends LiveComponent {
    void openScheme(@f0.a_2 String chSource, @f0.a_2 RouteHandler routeHandler);

    boolean canHandle(@f0.a_2 String url, Context context);

    boolean tryOpen(@f0.a_2 String url, Context context);

    boolean isSupported(@f0.a_2 String scheme);

    @f0.a_2
    String getScheme();

    void registerScheme(@f0.a_2 String scheme);
}
