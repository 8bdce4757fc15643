/*
 * Runs on a background thread to turn off class verification through ClassVerifyController. If the
 * controller reports failure or throws, it reports the failure as analytics.
 * ClassVerifyManager.disableClassVerify submits it after its device and toggle checks. The failure
 * text becomes an Event with code -1, which is serialized to JSON and sent under the
 * dva_disable_class_verify key.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import app.log.AppLinkLog;
import com.velbeno.utility.Log;
import app.gson.GsonRegistry;
import app.feed.log.AnalyticsReporter;
import verifycontrol.ClassVerifyController;
import verifyresult.ClassVerifier;

public final class ClassVerifyDisableTask implements Runnable {

    public final ClassVerifyManager manager;

    public ClassVerifyDisableTask(ClassVerifyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ClassVerifyManager manager = this.manager;
        // Stays null on success. Any non-null value marks a failure and causes the report further
        // down.
        String msg = null;
        if (PatchProxy.applyVoidOneRefsWithListener(manager, null, ClassVerifyManager.class, "8")) {
            return;
        }

        try {
            ClassVerifier.HandleResult result = ClassVerifyController.INSTANCE.disable();
            // A false success flag means the controller failed without throwing, so its message is
            // kept for the report.
            if (!result.success) {
                AppLinkLog.info("disable class verify failed, msg=" + result.getMsg());
                msg = result.getMsg();
            } else {
                AppLinkLog.info( "disable class verify success.");
            }

        } catch (Throwable t) {
            // Converting the throwable to its stack trace lets a crash be reported through the
            // same Event path as a failed result.
            msg = Log.getStackTraceString(t);
            AppLinkLog.error( "disable class verify failed", t);
        }
        if (msg != null) {
            ClassVerifyManager.Event event = new ClassVerifyManager.Event(-1, msg);
            // The report is sent only when PatchProxy does not claim this call. Any throw from
            // JSON conversion or reporting is swallowed, so run still reaches the exit call.
            if (!PatchProxy.applyVoidOneRefs(event, manager, ClassVerifyManager.class, "5")) {
                try {
                    AnalyticsReporter.report("dva_disable_class_verify", GsonRegistry.kwaiGson.toJson(event));
                } catch (Throwable ignored) {
                }
            }
        }
        PatchProxy.onMethodExit(ClassVerifyManager.class, "8");
    }

}
