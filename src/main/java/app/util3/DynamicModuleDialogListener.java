/*
 * Passes install-dialog events for one named module to a DynamicModuleListener, and logs each
 * event through DynamicModuleInstaller. It keeps two pieces of state for the install. retryCount
 * is reset in onStart and raised on each retry click. cancelled is set once the cancel button is
 * pressed. onCompleted reports the outcome: the retry count on success, or on failure the count,
 * the exception held in the shared errorRef and the cancel flag. errorRef is the same holder that
 * InstallCallback fills in onError, so the failure reported here is whatever that callback stored.
 */
package app.util3;

import installdialog.InstallDialog;
import installdialog.InstallDialogEvents;
import kotlin.jvm.internal.Ref;

public final class DynamicModuleDialogListener implements InstallDialog.InstallDialogListener {
    public int retryCount;
    public boolean cancelled;
    public final String dynamicModuleName;
    public final DynamicModuleListener listener;
    public final Ref.ObjectRef<Exception> errorRef;

    @Override
    public void onStart() {
        // Counting starts again from zero each time the dialog starts.
        this.retryCount = 0;
        DynamicModuleInstaller.INSTANCE.logInfo(this.dynamicModuleName, "installWithDialog onStart");
    }

    @Override
    public void onClickRetryButton() {
        DynamicModuleInstaller installer = DynamicModuleInstaller.INSTANCE;
        installer.logInfo(this.dynamicModuleName, "installWithDialog onClickRetryButton");
        installer.reportRetryPopup(this.dynamicModuleName, true);
        ++this.retryCount;
        this.listener.onRetry();
    }

    @Override
    public void onClickCancelButton() {
        // Once set, this flag stays true, so any later failure is reported to the listener as
        // user-cancelled.
        this.cancelled = true;
        DynamicModuleInstaller installer = DynamicModuleInstaller.INSTANCE;
        installer.logInfo(this.dynamicModuleName, "installWithDialog onClickCancelButton");
        installer.reportRetryPopup(this.dynamicModuleName, false);
    }

    @Override
    public void onUserCancelLoadingDialog() {
        DynamicModuleInstaller.INSTANCE.logInfo(this.dynamicModuleName, "installWithDialog onUserCancelLoadingDialog");
    }

    @Override
    public void onLoadingDialogDismiss() {
        DynamicModuleInstaller.INSTANCE.logInfo(this.dynamicModuleName, "installWithDialog onLoadingDialogDismiss");
    }

    @Override
    public void onSucceed() {
        DynamicModuleInstaller.INSTANCE.logInfo(this.dynamicModuleName, "installWithDialog onSucceed");
    }

    @Override
    public void onCompleted(boolean isSucceed) {
        // The outcome is logged through logError in both cases, with -1 appended after the message
        // as the code.
        DynamicModuleInstaller.INSTANCE.logError(this.dynamicModuleName, "installWithDialog onCompleted, isSucceed = [" + isSucceed + ']', null, -1);
        if (isSucceed) {
            this.listener.onSuccess(this.retryCount);
        } else {
            this.listener.onFailure(this.retryCount, this.errorRef.element, this.cancelled);
        }

    }

    public DynamicModuleDialogListener(String dynamicModuleName, DynamicModuleListener listener, Ref.ObjectRef<Exception> errorRef) {
        this.dynamicModuleName = dynamicModuleName;
        this.listener = listener;
        this.errorRef = errorRef;
    }

    @Override
    public void onStateChanged(InstallDialog.State state) {
        // State changes and failures are passed to InstallDialogEvents rather than handled here.
        InstallDialogEvents.onStateChanged(this, state);
    }

    @Override
    public void onFailed(Exception e) {
        InstallDialogEvents.onFailed(this, e);
    }
}
