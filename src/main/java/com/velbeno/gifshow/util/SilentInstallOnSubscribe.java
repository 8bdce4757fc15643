/*
 * Starts the Dva install task for the manager's module each time the silent install Completable is
 * subscribed. It attaches a SilentInstallCallback that ends the Completable when the task
 * finishes. installSilently subscribes it on RouteDefinition.ASYNC, so startInstall runs off the
 * caller's thread.
 */
package com.velbeno.gifshow.util;

import app.task.Task2;
import app.util3.ResUtil;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import org.jetbrains.annotations.NotNull;

import plugin.install.PluginInstallManager;

public final class SilentInstallOnSubscribe implements CompletableOnSubscribe {
    public final AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate;
    public final AsyncPluginManager manager;

    @Override
    public final void subscribe(@NotNull CompletableEmitter emitter) {
        this.manager.logInfo("silentInstall");
        ResUtil.getCurrentTimeMillis();
        PluginInstallManager pluginInstallManager = this.installDelegate.dva.getPluginInstallManager();
        // Every subscription calls startInstall again. The returned task alone decides when and
        // how the emitter terminates.
        Task2 task = pluginInstallManager.startInstall(this.manager.getModuleName());
        task.addListener(new SilentInstallCallback(this.manager, emitter));
    }

    public SilentInstallOnSubscribe(AsyncPluginManager loadDelegate, AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate) {
        this.manager = loadDelegate;
        this.installDelegate = installDelegate;
    }
}
