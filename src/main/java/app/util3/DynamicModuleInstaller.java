/*
 * Starts installing a named plugin module and shows an install dialog that tracks it. Also
 * provides the logging and analytics helpers that the dialog callbacks call. installWithDialog
 * connects three collaborators through two shared holders. errorRef is written by InstallCallback
 * on failure and read by DynamicModuleDialogListener on completion. dialogRef lets InstallCallback
 * reach the dialog so it can stop it. The singleton INSTANCE has no fields, so any of these
 * classes can call its helpers.
 */
package app.util3;

import android.app.Activity;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.plugin.downloader.PluginDownloadExtension;
import com.kwai.plugin.dva.Dva;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import installdialog.InstallDialog;
import app.task.Task2;
import app.feed.log.AnalyticsReporter;
import logging.LogManager;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicModuleInstaller {
    @NotNull
    public static final DynamicModuleInstaller INSTANCE = new DynamicModuleInstaller();

    /**
     * Records a click on the load-failure popup; click_type is "retry" when isRetry is true and
     * "cancel" otherwise.
     */
    public final void reportRetryPopup(String moduleName, boolean isRetry) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "ASYNC_PLUGIN_LOAD_FAIL_POPUP";
        JsonObjectBuilder params = JsonObjectBuilder.create();
        params.putString("module", moduleName);
        params.putString("click_type", isRetry ? "retry" : "cancel");
        elementPackage.params = params.toJson();
        AnalyticsReporter.report(1, elementPackage, null);
    }

    public final void logInfo(String moduleName, String message) {
        LogManager.getInstance().info("DynamicModuleInstallHelper", '[' + "module: " + moduleName + "] " + message);
    }

    public final void logError(String moduleName, String message, Throwable error, Integer code) {
        // The code is appended after a comma, so a null code prints as "null".
        LogManager.getInstance().error("DynamicModuleInstallHelper", '[' + "module: " + moduleName + "] " + message + ", " + code, error);
    }

    public final void installWithDialog(@NotNull Activity activity, @NotNull String dynamicModuleName, @NotNull DynamicModuleListener listenerDynamicModule, @Nullable DialogConfig config) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(dynamicModuleName, "dynamicModuleName");
        Intrinsics.checkNotNullParameter(listenerDynamicModule, "listenerDynamicModule");
        Ref.ObjectRef<Exception> errorRef = new Ref.ObjectRef<>();
        PluginDownloadExtension.INSTANCE.setPluginPriority(dynamicModuleName, 40);
        // The install task starts here, before the dialog exists; InstallTask attaches its
        // callback to the task later, when the dialog gives it a start listener.
        Task2<String> task = Dva.instance().getPluginInstallManager().startInstall(dynamicModuleName);
        Intrinsics.checkNotNullExpressionValue(task, "startInstall(...)");
        Ref.ObjectRef<InstallDialog> dialogRef = new Ref.ObjectRef<>();
        Object dialog = InstallDialog.Companion.builder(activity).setLoader(new InstallTask(task, dynamicModuleName, errorRef, config, dialogRef)).setListener(new DynamicModuleDialogListener(dynamicModuleName, listenerDynamicModule, errorRef)).build();
        // dialogRef is filled only after build(). Until this assignment InstallCallback reads null
        // and skips stopping the dialog.
        dialogRef.element = (InstallDialog) dialog;
        ((InstallDialog) dialog).show();
    }
}
