package com.kwai.platform.krouter.handler;

import app.router.RouteResultListener;
import routerequest.RubasPageRequest;

/**
 * A handler registered for one URI path; handle() runs handleInternal().
 */
public abstract class AnnotationUriHandler {

    public void handle(RubasPageRequest request, RouteResultListener callback) {
        handleInternal(request, callback);
    }

    public void handleInternal(RubasPageRequest request, RouteResultListener callback) {
    }
}
