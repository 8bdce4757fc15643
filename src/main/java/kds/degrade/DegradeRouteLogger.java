/*
 * Route-result callback that only logs the outcome of a router request; DegradeRuleManager passes
 * this singleton when it degrades to a non-network URL.
 */
package kds.degrade;

import app.router.RouteResultCallback;

import preload.LogHolder;

import routeresult.TaskResult;

/**
 * 降级路由结果处理器，记录 KRouter 跳转结果。
 */
public final class DegradeRouteLogger implements RouteResultCallback {

    public static final DegradeRouteLogger instance = new DegradeRouteLogger();

    /**
     * 路由结果回调处理
     *
     * @param taskResult 路由执行结果
     */
    @Override
    public final void onResult(TaskResult taskResult) {
        LogHolder.logger.info("KdsDegradeHandler", "KRouter跳转结果为：", taskResult.value);
    }
}
