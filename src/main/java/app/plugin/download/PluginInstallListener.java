/*
 * Turns installer UI callbacks (show, loading, cancel and user cancel) into analytics records.
 * Each callback only builds a task, namely PageShowTask, LoadingDialogShowTask, UserCancelPageTask
 * or DialogCancelTask, and queues it through runAsync. runAsync wraps the task in SafeRunnable, so
 * an exception during logging is caught and logged as a warning. The tasks call back into
 * resolveUiType, resolvePluginType, the gson field and logEvent to build and send their JSON. The
 * static firstInstallFlags map is shared by all instances: PageShowTask writes it and
 * DialogCancelTask reads it. onStart and onFinish queue nothing.
 */
package app.plugin.download;

import com.google.gson.Gson;
import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.framework.plugin.ui.page.PluginInstallerPage;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import app.feed.log.AnalyticsReporter;
import com.kwai.async.AsyncThreadFactory;
import installer.InstallerPage;
import installer.PluginConverter;
import installerlog.InstallEventListener;

public final class PluginInstallListener implements InstallEventListener {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Keyed by plugin name. It is a concurrent map because PageShowTask and DialogCancelTask both
     * reach it from executor threads.
     */
    @NotNull
    public static final ConcurrentHashMap<String, Boolean> firstInstallFlags = new ConcurrentHashMap<>();
    /**
     * One Gson instance, created in the constructor, used by every task queued from this listener
     * to serialize its event object.
     */
    @NotNull
    public Gson gson;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ConcurrentHashMap<String, Boolean> getFirstInstallFlags() {
            return PluginInstallListener.firstInstallFlags;
        }
    }

    public PluginInstallListener() {
        if (!PatchProxy.applyVoid(this, PluginInstallListener.class, "1")) {
            this.gson = new Gson();
        }
    }

    /**
     * Normalizes the converter's plugin type: 1 and 2 pass through unchanged, and any other value
     * becomes -1, so a type of 0 or 3 is logged as -1. A result from the patch hook for slot "8"
     * replaces this mapping.
     */
    public final int resolvePluginType(PluginConverter pluginConverter) {
        Object applyOneRefs = PatchProxy.applyOneRefs(pluginConverter, this, PluginInstallListener.class, "8");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        int pluginType = pluginConverter.getPluginType();
        return pluginType != 1 ? pluginType != 2 ? -1 : 2 : 1;
    }

    /**
     * Every event task goes through here. The SafeRunnable wrapper stops an Exception thrown by a
     * task from escaping into the executor.
     */
    public final void runAsync(Runnable runnable) {
        if (!PatchProxy.applyVoidOneRefs(runnable, this, PluginInstallListener.class, "10")) {
            AsyncThreadFactory.execute(new SafeRunnable(runnable));
        }
    }

    /**
     * Maps the concrete installer class to the UI type written into events. A
     * PluginInstallerDialog is 1, a PluginInstallerPage is 2, and anything else is -1, including
     * null because instanceof is false for null. Unlike the other methods here, it has no patch
     * hook.
     */
    public final int resolveUiType(InstallerPage installerPage) {
        return installerPage instanceof PluginInstallerDialog ? 1 : installerPage instanceof PluginInstallerPage ? 2 : -1;
    }

    /**
     * Sends every event through AnalyticsReporter.report with no sampling, unless the hook for
     * slot "9" handles the call.
     */
    public final void logEvent(String key, String value) {
        if (!PatchProxy.applyVoidTwoRefs(key, value, this, PluginInstallListener.class, "9")) {
            AnalyticsReporter.report(key, value);
        }
    }

    @Override
    public void onCancel(@NotNull PluginConverter pluginConverter, @NotNull InstallerPage installerPage) {
        if (!PatchProxy.applyVoidTwoRefs(pluginConverter, installerPage, this, PluginInstallListener.class, "6")) {
            // This path produces an event only for page cancels, because UserCancelPageTask
            // ignores dialog and unknown UIs.
            runAsync(new UserCancelPageTask(this, installerPage, pluginConverter));
        }
    }

    @Override
    public void onFinish(@NotNull PluginConverter pluginConverter, @NotNull InstallerPage installerPage) {
        if (!PatchProxy.applyVoidTwoRefs(pluginConverter, installerPage, this, PluginInstallListener.class, "5")) {
            return;
        }
    }

    @Override
    public void onLoading(@NotNull PluginConverter pluginConverter, @NotNull InstallerPage installerPage) {
        if (!PatchProxy.applyVoidTwoRefs(pluginConverter, installerPage, this, PluginInstallListener.class, "3")) {
            runAsync(new LoadingDialogShowTask(this, installerPage, pluginConverter));
        }
    }

    @Override
    public void onShow(@NotNull PluginConverter pluginConverter, @NotNull InstallerPage installerPage) {
        if (!PatchProxy.applyVoidTwoRefs(pluginConverter, installerPage, this, PluginInstallListener.class, "2")) {
            runAsync(new PageShowTask(this, installerPage, pluginConverter));
        }
    }

    @Override
    public void onStart(@NotNull PluginConverter pluginConverter, @NotNull InstallerPage installerPage) {
        if (!PatchProxy.applyVoidTwoRefs(pluginConverter, installerPage, this, PluginInstallListener.class, "7")) {
            return;
        }
    }

    @Override
    public void onUserCancel(int progress, @NotNull PluginConverter pluginConverter, @NotNull InstallerPage installerPage, boolean userCancelled, boolean pluginInstalled) {
        if (!PatchProxy.isSupport(PluginInstallListener.class) || !PatchProxy.applyVoid(new Object[]{Integer.valueOf(progress), pluginConverter, installerPage, Boolean.valueOf(userCancelled), Boolean.valueOf(pluginInstalled)}, this, PluginInstallListener.class, "4")) {
            // All five arguments are captured in the task, so the event reflects the state at the
            // time of the callback rather than when the executor runs it.
            runAsync(new DialogCancelTask(this, installerPage, userCancelled, pluginConverter, progress, pluginInstalled));
        }
    }
}
