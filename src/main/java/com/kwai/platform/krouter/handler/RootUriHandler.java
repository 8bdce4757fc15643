package com.kwai.platform.krouter.handler;

import app.router.RouteResultCallback;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;

/**
 * The first handler of every routed request; it hands the request to the handler that accepts its
 * URI and reports the result to the request's complete listener.
 */
public abstract class RootUriHandler {

    public static final String COMPLETE_LISTENER = "com.kwai.platform.krouter.CompleteListener";

    public abstract void handle(RubasPageRequest request);

    protected static void complete(RubasPageRequest request, TaskResult result) {
        RouteResultCallback callback = request.getExtra(RouteResultCallback.class, COMPLETE_LISTENER);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
