/*
 * Shows a dialog over an activity with the full stack trace of an unhandled throwable, for posting
 * as a Runnable once the error is caught.
 */
package app.pagehelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.kwai.framework.initmodule.OkClickListener;

public final class UnhandledErrorDialogTask implements Runnable {
    public final Activity activity;
    public final Throwable throwable;

    @Override
    public final void run() {
        // A finishing activity gets no dialog, since showing a window over an activity that is
        // going away can fail.
        if (!this.activity.isFinishing()) {
            // The message is Log's stack-trace text for the throwable; the dialog can be
            // cancelled, and its Ok button uses a shared listener.
            new AlertDialog.Builder(this.activity)
                    .setTitle("\u672a\u5904\u7406\u5f02\u5e38(\u6587\u4ef6\u65e5\u5fd7\u4e2d\u53ef\u4ee5\u770b\u5b8c\u6574\u6808)")
                    .setMessage(Log.getStackTraceString(this.throwable)).setPositiveButton("Ok", OkClickListener.INSTANCE)
                    .setCancelable(true).create().show();
        }
    }

    public UnhandledErrorDialogTask(Activity hostActivity, Throwable unhandledError) {
        this.activity = hostActivity;
        this.throwable = unhandledError;
    }
}
