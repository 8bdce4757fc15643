package com.kwai.framework.router.krouter;

import android.net.Uri;

import com.kwai.platform.krouter.handler.AnnotationUriHandler;
import com.kwai.platform.krouter.handler.RootUriHandler;

import java.util.HashMap;
import java.util.Map;

import app.router.RouteResultListener;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import routerlog.RouterLog;

/**
 * The app's root handler: the handler registered for a request's scheme, host and path takes it;
 * a URI that no handler accepts completes with 407.
 */
public class KwaiRootHandler extends RootUriHandler {

    private final Map<String, AnnotationUriHandler> handlers = new HashMap<>();

    public void register(String uri, AnnotationUriHandler handler) {
        handlers.put(key(Uri.parse(uri)), handler);
    }

    private static String key(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
    }

    @Override
    public void handle(final RubasPageRequest request) {
        AnnotationUriHandler handler = handlers.get(key(request.getUri()));
        if (handler == null) {
            RouterLog.log("[KRouter] no handler for " + request.getUri());
            complete(request, new TaskResult(407));
            return;
        }
        handler.handle(request, new RouteResultListener() {
            @Override
            public void onComplete() {
                complete(request, new TaskResult(200));
            }

            @Override
            public void onResult(TaskResult taskResult) {
                complete(request, taskResult);
            }
        });
    }
}
