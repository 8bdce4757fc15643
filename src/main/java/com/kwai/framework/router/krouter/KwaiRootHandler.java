package com.kwai.framework.router.krouter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.kwai.platform.krouter.handler.RootUriHandler;
import com.velbeno.gifshow.activity.UriRouterActivity;

import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import routerlog.RouterLog;

/**
 * The app's root handler: the app's screen that declares the request's URI opens it; a URI that no
 * screen declares completes with 407.
 */
public class KwaiRootHandler extends RootUriHandler {

    @Override
    public void handle(final RubasPageRequest request) {
        Intent page = pageIntent(request);
        if (page != null) {
            request.getContext().startActivity(page);
            complete(request, new TaskResult(200));
            return;
        }
        RouterLog.log("[KRouter] no handler for " + request.getUri());
        complete(request, new TaskResult(407));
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
