/*
 * Task listener that passes an install task's start, progress, success and error on to the install
 * dialog's start listener. Progress is rounded to a whole number, and the success result string is
 * ignored. On error it logs, reports a failure event with the error code, and stores the exception
 * in the shared errorRef for DynamicModuleDialogListener to read later. When a DialogConfig is
 * present, some failures stop and dismiss the dialog instead of passing the error on. That
 * decision uses the retryCount kept on the owning InstallTask.
 */
package app.util3;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.plugin.dva.install.error.PluginInstallException;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.AsyncPluginDevUtil;

import installdialog.InstallDialog;
import app.task.Task2;
import app.feed.log.AnalyticsReporter;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

public final class InstallCallback implements Task2.TaskListener {
    public final InstallDialog.InstallDialogStartListener startListener;
    public final String moduleName;
    public final Ref.ObjectRef<Exception> errorRef;
    public final DialogConfig config;
    public final InstallTask installTask;
    public final Ref.ObjectRef<InstallDialog> dialogRef;

    @Override
    public void onStart() {
        this.startListener.onStart();
    }

    @Override
    public void onSuccess(Object value) {
        String string = (String) value;
        this.startListener.onSuccess();
    }

    @Override
    public void onError(Exception err) {
        int errorCode;
        // Only PluginInstallException carries a code; any other exception is reported as -1.
        if (err instanceof PluginInstallException) {
            errorCode = ((PluginInstallException) err).getCode();
        } else {
            errorCode = -1;
        }

        DynamicModuleInstaller installer = DynamicModuleInstaller.INSTANCE;
        String name = this.moduleName;
        installer.logError(name, "installWithDialog fail", err, errorCode);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "ASYNC_PLUGIN_LOAD_FAIL_POPUP";
        JsonObjectBuilder params = JsonObjectBuilder.create();
        params.putString("module", name);
        params.putNumber("error_code", errorCode);
        elementPackage.params = params.toJson();
        AnalyticsReporter.report(4, elementPackage, null);

        Ref.ObjectRef<Exception> errorRef = this.errorRef;
        errorRef.element = err;
        // Without a config, every error goes straight to the dialog.
        if (this.config == null) {
            this.startListener.onError(errorRef.element);
        } else {
            // The dialog is closed quietly only for a mock failure, and only when auto-retry is
            // off or retryCount has already reached maxRetryCount; the check reads the count
            // before incrementing it. For example, with auto-retry on and maxRetryCount 2, the
            // first two mock failures raise the count to 1 and 2 and fall through to onError, and
            // the third closes the dialog. When autoRetry is false, short-circuiting skips the
            // increment.
            if (AsyncPluginDevUtil.isMockFailure(err) && (!this.config.autoRetry || this.installTask.retryCount++ >= this.config.maxRetryCount)) {
                InstallDialog dialog = this.dialogRef.element;
                // The close runs only when the dialog has been assigned and the PatchProxy call
                // returns false.
                if (dialog != null && !PatchProxy.applyVoid(dialog, InstallDialog.class, "5")) {
                    dialog.stop();
                    dialog.loadingDialog.hide();
                    dialog.loadingDialog.dismiss();
                }
                // Returning here means startListener.onError is not called for this failure.
                return;
            }

            this.startListener.onError(errorRef.element);
        }
    }

    @Override
    public void onProgress(float progress) {
        // roundToInt rounds to the nearest whole number, so 49.5 becomes 50.
        this.startListener.onProgress(MathKt.roundToInt(progress));
    }

    public InstallCallback(InstallDialog.InstallDialogStartListener startListener, String moduleName, Ref.ObjectRef<Exception> errorRef, DialogConfig config, InstallTask installTask, Ref.ObjectRef<InstallDialog> dialogRef) {
        this.startListener = startListener;
        this.moduleName = moduleName;
        this.errorRef = errorRef;
        this.config = config;
        this.installTask = installTask;
        this.dialogRef = dialogRef;
    }
}
