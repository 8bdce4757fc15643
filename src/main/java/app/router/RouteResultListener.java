package app.router;

import routeresult.TaskResult;

/**
 * Like RouteResultCallback, with a separate completion signal.
 */
public interface RouteResultListener {

    void onComplete();

    void onResult(@f0.a_2 TaskResult taskResult);
}
