/*
 * Listens to the Dva install task started by SilentInstallOnSubscribe and turns its end into the
 * Completable's terminal event. Success completes the emitter. An error is logged, wrapped in the
 * manager's load exception with the original as cause, and sent with tryOnError. Progress updates
 * are ignored.
 */
package com.velbeno.gifshow.util;

import com.velbeno.utility.SystemUtil;

import app.task.ListenerUtils;
import app.task.Task2;

import io.reactivex.CompletableEmitter;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nAsyncPluginManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AsyncPluginManager.kt\ncom/velbeno/gifshow/util/AsyncPluginManager$DynamicModuleNotInstallLoadDelegate$silentInstall$1$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,508:1\n1#2:509\n*E\n"})
public final class SilentInstallCallback implements Task2.TaskListener {
    public final CompletableEmitter emitter;
    public final AsyncPluginManager manager;

    @Override
    public void onStart() {
        ListenerUtils.attach(this);
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onError(@Nullable Exception e) {
        manager.logError("silentInstall onFailed", e);
        AsyncPluginLoadException exception = manager.createLoadException("slient install failed", e);
        // A mocked failure recognised by AsyncPluginDevUtil kills the process before the error is
        // emitted.
        if (AsyncPluginDevUtil.isMockFailure(exception)) {
            SystemUtil.killProcess();
        }

        // Both terminal calls are skipped once the subscriber has disposed.
        if (!this.emitter.isDisposed()) {
            this.emitter.tryOnError((Throwable)exception);
        }

    }

    @Override
    public void onSuccess(@Nullable Object module) {
        manager.logInfo("silentInstall onSucceed");
        if (!this.emitter.isDisposed()) {
            this.emitter.onComplete();
        }

    }

    public SilentInstallCallback(AsyncPluginManager loadDelegate, CompletableEmitter emitter) {
        this.manager = loadDelegate;
        this.emitter = emitter;
    }
}
