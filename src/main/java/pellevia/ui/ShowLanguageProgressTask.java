/*
 * Shows a non-cancelable progress dialog while language packs download, and closes it after a
 * timeout. run picks Chinese or English text, builds the dialog on the current activity and stores
 * it on DynamicLanguageManager. ShowListener starts the timer once the dialog is on screen, by
 * posting TimeoutDismissTask to the main looper. Every step, including the timeout, re-reads the
 * dialog from the manager instead of keeping its own reference. Each entry point first asks
 * PatchProxy and returns early when it reports the call as handled.
 */
package pellevia.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.kwai.feature.platform.misc.multilang.DynamicLanguageManager;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import language.LocaleResolver;

import locale.LocaleUtils;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLanguageProgressTask implements Runnable {
    public final DynamicLanguageManager languageManager;

    public ShowLanguageProgressTask(DynamicLanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ShowLanguageProgressTask.class, "1")) {
            return;
        }
        // Only the language code is passed, with no region. The Chinese message is used only when
        // Intrinsics.areEqual returns true; any other result shows English.
        boolean showEnglish = !Intrinsics.areEqual(LocaleResolver.resolve(LocaleUtils.getDefaultLocale()).getLanguage(), Locale.TRADITIONAL_CHINESE.getLanguage());
        // Without a foreground activity there is nothing to attach the dialog to, so the run only
        // logs and stops.
        if (ActivityContext.getInstance().getCurrentActivity() == null) {
            AppLogger.getInstance().warn(this.languageManager.logTag, "currentActivity is null");
            return;
        }
        // Stores a new dialog on the manager on each run, and any earlier dialog is not dismissed
        // here. Building and showing a dialog belong on the main thread, as Android requires for
        // UI work.
        this.languageManager.setProgressDialog(new ProgressDialog(ActivityContext.getInstance().getCurrentActivity()));
        ProgressDialog dialog = this.languageManager.getProgressDialog();
        if (dialog != null) {
            dialog.setMessage(showEnglish ? "Downloading language packs" : "語言包正在下載，請稍後");
        }
        ProgressDialog dialog2 = this.languageManager.getProgressDialog();
        if (dialog2 != null) {
            // Not cancelable, so a back press or an outside touch cannot close it; the timeout
            // below reopens that.
            dialog2.setCancelable(false);
        }
        ProgressDialog dialog3 = this.languageManager.getProgressDialog();
        if (dialog3 != null) {
            dialog3.setOnShowListener(new ShowListener(this.languageManager));
        }
        ProgressDialog dialog4 = this.languageManager.getProgressDialog();
        if (dialog4 != null) {
            dialog4.show();
        }
        AppLogger.getInstance().info(this.languageManager.logTag, "showDynamicLanguageProgress");
    }

    public static final class ShowListener implements DialogInterface.OnShowListener {
        public final DynamicLanguageManager languageManager;

        public ShowListener(DynamicLanguageManager languageManager) {
            this.languageManager = languageManager;
        }

        @Override
        public final void onShow(DialogInterface dialogInterface) {
            if (PatchProxy.applyVoidOneRefs(dialogInterface, this, ShowListener.class, "1")) {
                return;
            }
            DynamicLanguageManager manager = this.languageManager;
            TimeoutDismissTask timeoutTask = new TimeoutDismissTask(manager);
            // Converts the timeout to milliseconds; for example, 30 seconds becomes 30000.
            long timeoutMillis = TimeUnit.SECONDS.toMillis(this.languageManager.progressTimeoutSeconds);
            // 超时后在主线程关闭进度框
            if (!PatchProxy.applyVoidObjectLong(DynamicLanguageManager.class, "8", manager, timeoutTask, timeoutMillis)) {
                // The Handler is bound to the main looper, so the dismissal runs on the UI thread
                // after the delay.
                new Handler(Looper.getMainLooper()).postDelayed(timeoutTask, timeoutMillis);
            }
        }

        /**
         * Scheduled once per show. It dismisses whatever dialog the manager holds when it fires,
         * which may be a newer dialog if the manager's dialog was replaced in the meantime.
         */
        public static final class TimeoutDismissTask implements Runnable {
            public final DynamicLanguageManager languageManager;

            public TimeoutDismissTask(DynamicLanguageManager languageManager) {
                this.languageManager = languageManager;
            }

            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, TimeoutDismissTask.class, "1")) {
                    return;
                }
                AppLogger.getInstance().info(this.languageManager.logTag, "showDynamicLanguageProgress timeout");
                ProgressDialog dialog = this.languageManager.getProgressDialog();
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                ProgressDialog dialog2 = this.languageManager.getProgressDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        }
    }
}
