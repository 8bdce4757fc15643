/*
 * Handles a router request by switching the home screen to the tab the request names, passing the
 * request's params along, and then reports a fixed result code to the caller's listener.
 */
package com.kwai.llmerchant.home.router;

import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.platform.krouter.handler.AnnotationUriHandler;
import com.kwai.robust.PatchProxy;

import routerequest.RubasPageRequest;

import routeresult.TaskResult;

import org.jetbrains.annotations.NotNull;

import runtime.RuntimeChecks;

import app.router.RouteResultListener;

public final class ChangeTabHandler extends AnnotationUriHandler {
    @Override
    public void handleInternal(@NotNull RubasPageRequest request, @NotNull RouteResultListener callback) {
        // When the patch hook reports it handled the call, the method returns before any tab
        // switch or callback.
        if (PatchProxy.applyVoidTwoRefs(request, callback, this, ChangeTabHandler.class, "1")) {
            return;
        }
        RuntimeChecks.checkParameterNotNull(request, "request");
        RuntimeChecks.checkParameterNotNull(callback, "callback");
        LLHomeActivity.Launcher.switchTab(LLHomeActivity.launcher, request.getTabId(), request.getParams(), null, 4, null);
        callback.onResult(new TaskResult(406));
    }
}
