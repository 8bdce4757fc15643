/*
 * Receives the result of a back navigation requested by page URI, logs it with that URI and the
 * request URI, and passes a TaskResult to the optional callback it captured at construction.
 */
package app.router;

import krn.KrnPageLoadTimeReport;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import routerlog.RouterLog;

public final class PageUriCallback implements KrnPageLoadTimeReport {

    public final String pageUri;

    public final RubasPageRequest request;

    public final RouteResultCallback callback;

    public PageUriCallback(String targetPageUri, RubasPageRequest rubasPageRequest, RouteResultCallback routeResultCallback) {
        this.pageUri = targetPageUri;
        this.request = rubasPageRequest;
        this.callback = routeResultCallback;
    }

    @Override
    public final void onBackFinished(boolean success, int statusCode) {
        String pageUri = this.pageUri;
        RubasPageRequest request = this.request;
        RouteResultCallback routeResultCallback = this.callback;
        RouterLog.log("[KRouter] 页面防套娃回退结束, success:" + success + ", statusCode: " + statusCode + ", pageUri: " + pageUri + ", uri: " + request.getUri());
        // Status 405 becomes 499; any other code passes through unchanged, e.g. 404 stays 404.
        TaskResult taskResult = new TaskResult(statusCode == 405 ? 499 : statusCode);
        if (routeResultCallback != null) {
            routeResultCallback.onResult(taskResult);
        }
    }
}
