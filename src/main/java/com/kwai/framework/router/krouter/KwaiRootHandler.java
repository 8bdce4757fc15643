package com.kwai.framework.router.krouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.kwai.kds.krn.api.page.KwaiKrnDialogUriHandler;
import com.kwai.llmerchant.home.router.ChangeTabHandler;
import com.kwai.llmerchant.login.router.AgentVerifyHandler;
import com.kwai.platform.krouter.handler.AnnotationUriHandler;
import com.kwai.platform.krouter.handler.RootUriHandler;
import com.velbeno.gifshow.activity.UriRouterActivity;

import java.util.HashMap;
import java.util.Map;

import app.router.RouteResultListener;
import env.AppEnvironment;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import routerlog.RouterLog;

/**
 * The app's root handler: the route handler registered for the request's host and path takes it;
 * else the app's screen that declares the URI opens it; a URI that neither accepts completes with
 * 407.
 */
public class KwaiRootHandler extends RootUriHandler {

    /** The route handlers by host and path, the table that their route annotations stand for. */
    private static final Map<String, AnnotationUriHandler> HANDLERS = new HashMap<>();

    static {
        HANDLERS.put("home/changeTab", new ChangeTabHandler());
        HANDLERS.put("agent/verify", new AgentVerifyHandler());
        HANDLERS.put("krndialog", new KwaiKrnDialogUriHandler());
    }

    @Override
    public void handle(final RubasPageRequest request) {
        // A request without a context (a page's emit with no host page) opens with the app's.
        if (request.getContext() == null) {
            request.setContext(AppEnvironment.appContext);
        }
        Uri uri = request.getUri();
        AnnotationUriHandler handler = HANDLERS.get(uri.getHost() + (uri.getPath() == null ? "" : uri.getPath()));
        if (handler != null) {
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
            return;
        }
        Context context = request.getContext();
        Intent page = pageIntent(request, context);
        if (page != null) {
            context.startActivity(page);
            complete(request, new TaskResult(200));
            return;
        }
        RouterLog.log("[KRouter] no handler for " + request.getUri());
        complete(request, new TaskResult(407));
    }

    /**
     * The app's screen with a VIEW filter for the URI, given the URI as data and the request's
     * flags; null when none declares it. UriRouterActivity is left out: it hands every link of the
     * app's schemes back to this router. Started from no activity, the page takes a new task.
     */
    private static Intent pageIntent(RubasPageRequest request, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri()).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (!UriRouterActivity.class.getName().equals(info.activityInfo.name)) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(request.flags);
                return context instanceof Activity ? intent : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return null;
    }
}
