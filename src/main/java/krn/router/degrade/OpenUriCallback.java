/*
 * Router result callback that keeps the requested URL and logs a warning with it whenever the
 * route result code is anything other than 200.
 */
package krn.router.degrade;

import app.router.RouteResultCallback;

import com.kwai.robust.PatchProxy;

import logging.LogHolder;

import logtag.KrnLogTag;

import routeresult.TaskResult;

public final class OpenUriCallback implements RouteResultCallback {
    public final String url;

    public OpenUriCallback(String targetUrl) {
        this.url = targetUrl;
    }

    @Override
    public final void onResult(TaskResult result) {
        if (PatchProxy.applyVoidOneRefs(result, this, OpenUriCallback.class, "1")) {
            return;
        }
        if (result.getCode() != 200) {
            LogHolder.logger.warn(KrnLogTag.TAG, "failed to open uri: " + this.url);
        }
    }
}
