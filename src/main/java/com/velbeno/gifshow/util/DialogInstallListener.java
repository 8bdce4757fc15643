/*
 * Relays the outcome of a module install run through the dialog activity to the RxJava emitter of
 * the waiting Completable. Success completes the emitter and failure errors it, each after
 * reporting load metrics tagged "dialog" with the recorded start time. Retries are forwarded to
 * the delegate. The emitter is signalled only while it is not disposed.
 */
package com.velbeno.gifshow.util;

import app.util3.DynamicModuleListener;

public final class DialogInstallListener implements DynamicModuleListener {

    public final AsyncPluginManager host;

    /**
     * Time recorded when the install was requested; both metric reports receive it.
     */
    public final long startTime;

    public final io.reactivex.CompletableEmitter emitter;

    public final AsyncPluginManager.DynamicModuleNotInstallLoadDelegate moduleInstaller;

    public DialogInstallListener(AsyncPluginManager host, long startTime, io.reactivex.CompletableEmitter emitter, AsyncPluginManager.DynamicModuleNotInstallLoadDelegate moduleInstaller) {
        this.host = host;
        this.startTime = startTime;
        this.emitter = emitter;
        this.moduleInstaller = moduleInstaller;
    }

    /**
     * Only logs and forwards to the delegate. The emitter stays pending, so the subscriber keeps
     * waiting.
     */
    @Override
    public void onRetry() {
        host.logInfo("installWithDialogWithNewActivity onRetry");
        AsyncPluginManager.DynamicModuleNotInstallLoadDelegate loadDelegate = moduleInstaller;
        loadDelegate.onRetry();
    }

    @Override
    public void onSuccess(int sessionId) {
        AsyncPluginManager.Companion.reportLoadMetrics$default(AsyncPluginManager.Companion, host.getModuleName(), "dialog", startTime,
                true, sessionId, false, null, 96, null);
        host.logInfo("installWithDialogWithNewActivity onSuccess");
        io.reactivex.CompletableEmitter activeEmitter = emitter;
        // A disposed emitter becomes null here, so a subscriber that has already gone away gets no
        // signal.
        activeEmitter = !activeEmitter.isDisposed() ? activeEmitter : null;
        if (activeEmitter != null) {
            activeEmitter.onComplete();
        }
    }

    @Override
    public void onFailure(int sessionId, Exception cause, boolean isUserCancel) {
        AsyncPluginManager.Companion.reportLoadMetrics$default(AsyncPluginManager.Companion, host.getModuleName(), "dialog", startTime,
                false, sessionId, false, cause, 32, null);
        host.logInfo("installWithDialogWithNewActivity onError");
        io.reactivex.CompletableEmitter activeEmitter = emitter;
        activeEmitter = !activeEmitter.isDisposed() ? activeEmitter : null;
        if (activeEmitter != null) {
            // A null cause is replaced by a RuntimeException with the message "user cancel" before
            // it is wrapped in the load exception. tryOnError does not throw if the emitter has
            // already terminated.
            activeEmitter.tryOnError(host.createLoadException("install with dialogActivity failed", cause == null ? new RuntimeException("user cancel") : cause));
        }
    }
}
