/*
 * Dispatches a RubasPageRequest. Before normal routing it reads two query flags that ask to go
 * back to an existing page instead of opening a new one, checking first by page URI and then by
 * page code, and it navigates back through KrnHub when that is possible. Otherwise the request
 * goes to the static RootUriHandler set up by the static initializer, with the caller's callback
 * attached as a request extra. When no handler is set, the callback gets status 407.
 */
package app.router;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.framework.router.krouter.KwaiRootHandler;
import com.kwai.platform.krouter.handler.RootUriHandler;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.HashMap;

import krn.KrnHub;
import krn.PageCodeBackFailure;
import krn.PageUriBackFailure;
import krnreport.KrnReporter;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import routerlog.RouterLog;

public class RouterDispatcher {

    /**
     * Shared by all dispatches and replaceable through setRootHandler; while it is null,
     * startRequest answers 407.
     */
    public static RootUriHandler rootHandler;

    static {
        // The default handler is installed only when PatchProxy handles neither this class's hook
        // nor the handler class's hook.
        if (!PatchProxy.applyVoid(null, RouterDispatcher.class, "1") &&
                !PatchProxy.applyVoid(null, KwaiRootHandler.class, "1")) {
            setRootHandler(new KwaiRootHandler());
        }
    }

    public static void setRootHandler(RootUriHandler rootUriHandler) {
        rootHandler = rootUriHandler;
    }

    public static String getQueryParam(@androidx.annotation.NonNull String key, @androidx.annotation.NonNull RubasPageRequest rubasPageRequest) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(key, rubasPageRequest, null, RouterDispatcher.class, "3");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (String) applyTwoRefs;
        }
        try {
            // A String extra under the key wins and is URL-decoded as UTF-8; when there is none,
            // the URI query parameter is returned. Any exception, such as a malformed escape like
            // %zz, yields null.
            String value = rubasPageRequest.getExtra(String.class, key);
            if (value == null) {
                return rubasPageRequest.getUri().getQueryParameter(key);
            }
            if (value != null) {
                return URLDecoder.decode(value, "UTF-8");
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public static void startRequest(@androidx.annotation.NonNull RubasPageRequest rubasPageRequest, RouteResultCallback routeResultCallback) {
        if (PatchProxy.applyVoidTwoRefs(rubasPageRequest, routeResultCallback, null, RouterDispatcher.class, "4")) {
            return;
        }
        String pageUriParam = getQueryParam("avoidPageNestingByPageUri", rubasPageRequest);
        RouterLog.log("[KRouter] startUriRequest avoidPageNestingByPageUri:" + pageUriParam);
        // An empty or missing flag, or a page KrnHub cannot go back to, falls through to the
        // page-code check.
        if (!TextUtils.isEmpty(pageUriParam) && KrnHub.INSTANCE.canNavigateBackByPageUri(pageUriParam)) {
            HashMap uriBackParams = new HashMap();
            uriBackParams.put("RouteUrl", rubasPageRequest.getUri().toString());
            Context context = rubasPageRequest.getContext();
            PageUriCallback pageUriCallback = new PageUriCallback(pageUriParam, rubasPageRequest, routeResultCallback);
            try {
                KrnHub.INSTANCE.navigateBack(context, true, uriBackParams, pageUriParam, pageUriCallback, 1);
            } catch (Throwable e) {
                // If navigateBack throws, a failure carrying the same callback object is posted
                // through KrnHub, and a page_backFail event is reported with status 405.
                KrnHub.INSTANCE.post(new PageUriBackFailure(pageUriCallback));
                // mask 12: the last two optional arguments take their defaults
                KrnReporter.reportDefault(KrnReporter.INSTANCE, "page_backFail", KrnHub.INSTANCE.withStatusCode(KrnHub.baseParams, 405), null, null, 12, null);
            }
            // A request whose page-URI back navigation applied is never routed forward, even when
            // that navigation threw.
            return;
        }
        String pageCodeParam = getQueryParam("avoidPageNestingByPageCode", rubasPageRequest);
        RouterLog.log("[KRouter] startUriRequest avoidPageNestingByPageCode:" + pageCodeParam);
        // This branch mirrors the page-URI one, using PageCodeCallback and the page-code lookup.
        if (!TextUtils.isEmpty(pageCodeParam) && KrnHub.INSTANCE.canNavigateBackByPageCode(pageCodeParam)) {
            HashMap codeBackParams = new HashMap();
            codeBackParams.put("RouteUrl", rubasPageRequest.getUri().toString());
            Context context = rubasPageRequest.getContext();
            PageCodeCallback pageCodeCallback = new PageCodeCallback(pageCodeParam, rubasPageRequest, routeResultCallback);
            try {
                KrnHub.INSTANCE.navigateBack(context, true, codeBackParams, pageCodeParam, pageCodeCallback, 2);
            } catch (Throwable e) {
                KrnHub.INSTANCE.post(new PageCodeBackFailure(pageCodeCallback));
                KrnReporter.reportDefault(KrnReporter.INSTANCE, "page_backFail", KrnHub.INSTANCE.withStatusCode(KrnHub.baseParams, 405), null, null, 12, null);
            }
        } else if (rootHandler == null) {
            // When neither back path applies and no root handler exists, the request is dropped
            // and only the callback learns of it, with status 407.
            if (routeResultCallback != null) {
                routeResultCallback.onResult(new TaskResult(407));
            }
        } else {
            if (routeResultCallback != null) {
                // The callback is stored under this key before handle() runs, so the handler can
                // find it; a null callback stores nothing.
                rubasPageRequest.putExtra("com.kwai.platform.krouter.CompleteListener", routeResultCallback);
            }
            rootHandler.handle(rubasPageRequest);
        }
    }
}
