/*
 * Receives the result of a back navigation requested by page code, logs it with the page code and
 * the request URI, and passes a TaskResult to the optional callback it captured at construction.
 */
package app.router;

import krn.KrnPageLoadTimeReport;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import routerlog.RouterLog;

public final class PageCodeCallback implements KrnPageLoadTimeReport {

    public final String pageCode;

    public final RubasPageRequest request;

    public final RouteResultCallback callback;

    public PageCodeCallback(String targetPageCode, RubasPageRequest rubasPageRequest, RouteResultCallback routeResultCallback) {
        this.pageCode = targetPageCode;
        this.request = rubasPageRequest;
        this.callback = routeResultCallback;
    }

    @Override
    public final void onBackFinished(boolean success, int statusCode) {
        String pageCode = this.pageCode;
        RubasPageRequest request = this.request;
        RouteResultCallback routeResultCallback = this.callback;
        RouterLog.log("[KRouter] 页面防套娃回退结束, success:" + success + ", statusCode: " + statusCode + ", pageCode: " + pageCode + ", uri: " + request.getUri());
        // Status 405 becomes 499; any other code passes through unchanged, e.g. 200 stays 200.
        TaskResult taskResult = new TaskResult(statusCode == 405 ? 499 : statusCode);
        // Without a callback, the result is only logged.
        if (routeResultCallback != null) {
            routeResultCallback.onResult(taskResult);
        }
    }
}
