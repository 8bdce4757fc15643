package intent;

import android.content.Context;
import android.content.Intent;

import route.RouteParams;

/**
 * Opens the app's home screen (IOC PLUGIN_MAP id 810507122, built as home.LLHomeRouteImpl).
 */
public interface IntentFactory extends app.factory.Readiness {

    void startHome(Context context);

    void startHomeWithParams(Context context, RouteParams params);

    void prepare(Context context);

    Intent createHomeIntent(Context context);

    boolean isAvailable();

    /** The plug-in's availability under the registry's name. */
    @Override
    default boolean isReady() {
        return isAvailable();
    }
}
