/*
 * Starts a dynamic module install through a dialog activity each time the Completable is
 * subscribed. subscribe records the start time and adds a DialogInstallListener bound to the
 * emitter to the activity's shared listener list. It then launches the activity with the module
 * name as an extra, and the listener later completes or errors the emitter.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.Intent;

import env.AppEnvironment;
import app.util3.ResUtil;

public final class DynamicModuleInstaller implements io.reactivex.CompletableOnSubscribe {

    public final AsyncPluginManager host;

    public final AsyncPluginManager.DynamicModuleNotInstallLoadDelegate moduleInstaller;

    public DynamicModuleInstaller(AsyncPluginManager host, AsyncPluginManager.DynamicModuleNotInstallLoadDelegate moduleInstaller) {
        this.host = host;
        this.moduleInstaller = moduleInstaller;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        this.host.logInfo("installWithDialogWithNewActivity");
        long startTime = ResUtil.getCurrentTimeMillis();
        Context appContext = AppEnvironment.getAppContext();
        String moduleName = this.host.getModuleName();
        Context context = appContext;

        // The listener is registered before startActivity, so a result from the activity cannot
        // arrive before a listener exists.
        DialogInstallListener listener = new DialogInstallListener(this.host, startTime, emitter, moduleInstaller);
        // the dialog activity reports its result to the registered listeners
        DynamicModuleDialogInstallActivity.listeners.add(listener);

        Intent intent = new Intent(context, DynamicModuleDialogInstallActivity.class);
        intent.putExtra("DYNAMIC_MODULE_NAME", moduleName);
        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
