/*
 * A single-instance, stateless Function0 whose invoke runs the check again on every call.
 */
package app.plugin.download;

import android.app.Application;
import android.content.Context;

import env.AppEnvironment;

import kotlin.jvm.functions.Function0;

/** Works out PluginManager.mainProcess: whether this is the app's main process. */
public final class EventInit implements Function0<Boolean> {
    public static final EventInit INSTANCE = new EventInit();

    private EventInit() {
    }

    @Override
    public Boolean invoke() {
        Context context = AppEnvironment.getAppContext();
        // With no app context yet the answer is true; otherwise only a process named exactly as
        // the package counts, so a process such as "pkg:remote" gives false.
        return context == null || context.getPackageName().equals(Application.getProcessName());
    }
}
