/*
 * A single-instance Function0 that reads this app's package info afresh on each call.
 */
package app.plugin.download;

import android.content.Context;
import android.content.pm.PackageInfo;

import env.AppEnvironment;

import kotlin.jvm.functions.Function0;

/** Works out PluginManager.newUser: whether the app has run only as installed, never updated. */
public final class StateInit implements Function0<Boolean> {
    public static final StateInit INSTANCE = new StateInit();

    private StateInit() {
    }

    @Override
    public Boolean invoke() {
        try {
            Context context = AppEnvironment.getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A fresh install has equal install and update times, say both 1000 ms; any update
            // moves lastUpdateTime later and gives false.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (Exception e) {
            // Any failure, such as no app context yet or a missing package, counts as false.
            return false;
        }
    }
}
