/*
 * Route listener that gets a TaskResult and a separate completion signal.
 */
package app.router;

import routeresult.TaskResult;

public interface RouteResultListener {

    void onComplete();

    void onResult(@androidx.annotation.NonNull TaskResult taskResult);
}
