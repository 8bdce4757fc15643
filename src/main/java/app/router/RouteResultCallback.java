/*
 * Receives a route request's TaskResult, which is declared non-null.
 */
package app.router;

import routeresult.TaskResult;

public interface RouteResultCallback {

    void onResult(@androidx.annotation.NonNull TaskResult taskResult);
}
