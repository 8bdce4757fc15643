/*
 * Supplies the runtime services. The context is the PatchProxy result cast to Application when
 * that call returns anything other than PatchProxyResult.class, and AppEnvironment's application
 * context otherwise. The scheduler is RouteDefinition's shared field, and isEnabled always returns
 * true.
 */
package com.kwai.library.wolverine;

import android.app.Application;
import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;

import io.reactivex.Scheduler;

import route.RouteDefinition;

import wolverine.ServiceHolder;

/**
 * 提供 Wolverine 运行所用的 Context 与调度器
 */
public final class WolverineConfig implements ServiceHolder {
    @Override
    public Context getContext() {
        Object apply = PatchProxy.apply(this, WolverineConfig.class, "1");
        return (apply != PatchProxyResult.class) ? (Application) apply : AppEnvironment.getAppContext();
    }

    @Override
    public Scheduler getScheduler() {
        return RouteDefinition.scheduler;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
