package com.kwai.framework.router.krouter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.kwai.platform.krouter.handler.AnnotationUriHandler;
import com.kwai.platform.krouter.handler.RootUriHandler;
import com.velbeno.gifshow.activity.UriRouterActivity;

import java.util.HashMap;
import java.util.Map;

import app.router.RouteResultListener;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import routerlog.RouterLog;

/**
 * The app's root handler: the handler registered for a request's scheme, host and path takes it;
 * else the app's screen that declares the URI opens it; a URI that neither accepts completes with
 * 407.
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
            Intent page = pageIntent(request);
            if (page != null) {
                request.getContext().startActivity(page);
                complete(request, new TaskResult(200));
                return;
            }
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

    /**
     * The app's screen with a VIEW filter for the URI, given the URI as data and the request's
     * flags; null when none declares it. UriRouterActivity is left out: it hands every link of the
     * app's schemes back to this router.
     */
    private static Intent pageIntent(RubasPageRequest request) {
        Context context = request.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri()).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (!UriRouterActivity.class.getName().equals(info.activityInfo.name)) {
                return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(request.flags);
            }
        }
        return null;
    }
}
