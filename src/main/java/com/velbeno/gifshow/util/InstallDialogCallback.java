/*
 * Carries the install dialog's outcome to the CompletableEmitter behind installWithDialog. Success
 * and failure each report a "dialog" metric measured from the recorded start time, then complete
 * or fail the emitter unless it is disposed. Retries are logged and passed on to the not-installed
 * delegate's onRetry.
 */
package com.velbeno.gifshow.util;

import com.velbeno.utility.SystemUtil;

import app.util3.DynamicModuleListener;

import io.reactivex.CompletableEmitter;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

/**
 * 对话框安装监听器
 */
@SourceDebugExtension({"SMAP\nAsyncPluginManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AsyncPluginManager.kt\ncom/velbeno/gifshow/util/AsyncPluginManager$DynamicModuleNotInstallLoadDelegate$installWithDialog$1$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,508:1\n1#2:509\n*E\n"})
public final class InstallDialogCallback implements DynamicModuleListener {
    public final CompletableEmitter emitter;
    public final AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate;
    public final AsyncPluginManager manager;
    public final long startTime;

    public void onSuccess(int retry_count) {
        // Mask 96 resets downloaded and exception, so success is reported with downloaded false
        // and no error.
        AsyncPluginManager.Companion.reportLoadMetrics$default(AsyncPluginManager.Companion, manager.getModuleName(), "dialog", startTime, true, retry_count, false, (Throwable) null, 96, (Object) null);
        manager.logInfo("installWithDialog onSuccess");
        if (!this.emitter.isDisposed()) {
            this.emitter.onComplete();
        }

    }

    public void onFailure(int retry_count, @Nullable Exception e, boolean shouldRetry) {
        // Mask 32 only forces downloaded to false. The raw e is reported, so a null e shows up as
        // "cancel" in the metrics.
        AsyncPluginManager.Companion.reportLoadMetrics$default(AsyncPluginManager.Companion, manager.getModuleName(), "dialog", startTime, false, retry_count, false, e, 32, (Object) null);
        manager.logInfo("installWithDialog onError");
        // The cause is kept only when there is a real error and no retry was offered. A null
        // error, or one where a retry was possible, becomes a RuntimeException "user cancel".
        AsyncPluginLoadException exception = manager.createLoadException("install with dialog failed", e != null && !shouldRetry ? (Throwable)e : (Throwable)(new RuntimeException("user cancel")));

        // When AsyncPluginDevUtil recognises a mocked failure, the process is killed before the
        // error is delivered.
        if (AsyncPluginDevUtil.isMockFailure(exception)) {
            SystemUtil.killProcess();
        }

        if (!this.emitter.isDisposed()) {
            this.emitter.tryOnError(exception);
        }
    }

    public void onRetry() {
        manager.logInfo("installWithDialog onRetry");
        // Lets the test delegate count down its remaining mock failures.
        installDelegate.onRetry();
    }

    public InstallDialogCallback(AsyncPluginManager loadDelegate, long startTime, CompletableEmitter emitter, AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate) {
        this.manager = loadDelegate;
        this.startTime = startTime;
        this.emitter = emitter;
        this.installDelegate = installDelegate;
    }
}
