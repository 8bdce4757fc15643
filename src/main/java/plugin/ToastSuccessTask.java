/*
 * Install-dialog listener that, on background success, logs the event and then shows its fixed
 * message as a toast on the given installer page; background start, progress and error are
 * ignored.
 */
package plugin;

import com.kwai.robust.PatchProxy;

import installer.InstallDialog.InstallDialogStartListener;
import installer.InstallerPage;

import log.InstallLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ToastSuccessTask extends InstallDialogStartListener {

    /**
     * Page that shows the toast; the constructor requires it to be non-null.
     */
    @NotNull
    public final InstallerPage ui;
    @NotNull
    public final String message;

    @Override
    public void onBackgroundSuccess() {
        if (PatchProxy.applyVoid(this, ToastSuccessTask.class, "1")) {
            return;
        }
        // The log line is written before the toast is shown.
        InstallLogger.log("background success -> toast msg.");
        ui.showToast(this.message);
    }

    @Override
    public void onBackgroundError(@Nullable Exception exc) {
    }

    @Override
    public void onBackgroundProgress(int i10) {
    }

    @Override
    public void onBackgroundStart() {
    }

    public ToastSuccessTask(@NotNull InstallerPage installerPage, @NotNull String str) {
        // Kotlin parameter checks throw at construction if either argument is null, naming ui or
        // msg.
        Intrinsics.checkNotNullParameter(installerPage, "ui");
        Intrinsics.checkNotNullParameter(str, "msg");
        this.ui = installerPage;
        this.message = str;
    }
}
