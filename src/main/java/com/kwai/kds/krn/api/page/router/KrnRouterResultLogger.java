/*
 * Stateless singleton route-result callback that writes each TaskResult's value to the info log
 * under the bridge tag, so one shared INSTANCE serves every caller.
 */
package com.kwai.kds.krn.api.page.router;

import app.router.RouteResultCallback;

import routeresult.TaskResult;

import krntrace.LogHolder;

import app.rn.bridge.Constants;

public final class KrnRouterResultLogger implements RouteResultCallback {
    public static final KrnRouterResultLogger INSTANCE = new KrnRouterResultLogger();

    @Override
    public final void onResult(TaskResult result) {
        LogHolder logHolder = LogHolder.INSTANCE;
        logHolder.info(Constants.TAG, "KRouter\u8df3\u8f6c\u7ed3\u679c\u4e3a\uff1a", result.value);
    }
}
