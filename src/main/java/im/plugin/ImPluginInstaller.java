/*
 * Wraps installation of im_plugin in an RxJava Single that shows a loading page and emits TRUE on
 * success or FALSE on failure or cancel. subscribe builds a LoadingController and an InstallDialog
 * listener whose callbacks drive that controller. It then sets up a non-cancelable loading page
 * with the plugin title and hands the dialog builder to PluginInstaller.install with the shared
 * install manager. The listener callbacks are the only code that completes the emitter. The
 * pluginKey only names the LoadingController, while the install itself always targets im_plugin.
 */
package im.plugin;

import android.app.Activity;

import com.kuaishou.llmerchant.R;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.SingleEmitter;

import installdialog.InstallDialog;
import installdialog.InstallDialogEvents;
import installdialog.LoadingPage;
import installdialog.PluginInstaller;

import io.reactivex.SingleOnSubscribe;

import loading.LoadingController;

import plugin.install.PluginInstallManager;

import app.toast.KsToast;
import app.util3.ResUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ImPluginInstaller<T> implements SingleOnSubscribe {
    public final String pluginKey;
    public final Activity activity;
    /**
     * When true, the loading page offers a retry option and a failed install shows no toast.
     */
    public final boolean showRetryDialog;

    public ImPluginInstaller(String key, Activity activity, boolean showRetryDialog) {
        this.pluginKey = key;
        this.activity = activity;
        this.showRetryDialog = showRetryDialog;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, ImPluginInstaller.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        final Activity activity = this.activity;
        final boolean showRetry = this.showRetryDialog;
        // A new controller is built for each subscription and shared by all the listener callbacks
        // below, so each install run keeps its own loading state.
        final LoadingController loadingController = new LoadingController(pluginKey, true);
        InstallDialog.InstallDialogListener installDialogListener = new InstallDialog.InstallDialogListener() {

            // Set by onShowDialog; onCompleted reads it so that no toast appears once a dialog has
            // been shown.
            public boolean dialogShown;

            @Override
            public void attachListener() {
                InstallDialogEvents.attachListener(this);
            }

            @Override
            public void onShowDialog() {
                if (PatchProxy.applyVoid(this, getClass(), "4")) {
                    return;
                }
                loadingController.hideLoading();
                this.dialogShown = true;
            }

            @Override
            public void onSucceed() {
                if (PatchProxy.applyVoid(this, getClass(), "2")) {
                    return;
                }
                PluginLog.logInfo("installWithLoading onSucceed");
                emitter.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onShowFailDialog(Exception exc) {
                if (PatchProxy.applyVoidOneRefs(exc, this, getClass(), "3")) {
                    return;
                }
                PluginLog.logError("installWithLoading onShowFailDialog", exc);
                // Only moves the controller into its fail state; the emitter is completed later by
                // onCompleted.
                loadingController.showFailState();
            }

            @Override
            public void dispatchResult(InstallDialog.InstallDialogResult result) {
                InstallDialogEvents.dispatchResult(this, result);
            }

            @Override
            public void onCompleted(boolean isSucceed) {
                if (PatchProxy.applyVoidBoolean(getClass(), "5", this, isSucceed)) {
                    return;
                }
                PluginLog.logInfo("installWithLoading onCompleted isSucceed:" + isSucceed + " showRetryDialog:" + showRetry);
                // On success nothing is emitted here, since TRUE comes from onSucceed; the
                // controller hears the outcome in both cases at the end.
                if (!isSucceed) {
                    // Without a retry dialog the failure is reported by a toast
                    if (!showRetry && !this.dialogShown) {
                        LoadingController controller = loadingController;
                        Objects.requireNonNull(controller);
                        // Unless PatchProxy handles the controller's own method, finish runs and
                        // then resultCode is set to 1.
                        if (!PatchProxy.applyVoid(controller, LoadingController.class, "5")) {
                            controller.finish();
                            controller.resultCode = 1;
                        }
                        KsToast.show(R.string.load_plugin_failed, PluginStrings.getImPluginTitle());
                    }
                    // A Single emitter ignores onSuccess after its first value, so a cancel
                    // followed by onCompleted(false) still yields one FALSE.
                    emitter.onSuccess(Boolean.FALSE);
                }
                loadingController.onCompleted(isSucceed);
            }

            @Override
            public void onStart() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                loadingController.showLoading();
            }

            @Override
            public void onClickRetryButton() {
                if (PatchProxy.applyVoid(this, getClass(), "6")) {
                    return;
                }
                PluginLog.logInfo("installWithLoading onClickRetryButton");
                loadingController.retryInstall();
            }

            @Override
            public void onClickCancelButton() {
                if (PatchProxy.applyVoid(this, getClass(), "7")) {
                    return;
                }
                PluginLog.logInfo("installWithLoading onClickCancelButton");
                loadingController.cancelInstall();
                // Cancel completes the Single with FALSE at once instead of waiting for
                // onCompleted.
                emitter.onSuccess(Boolean.FALSE);
            }
        };

        InstallDialog.Builder listener = InstallDialog.factory.forActivity(activity).setListener(installDialogListener);
        LoadingPage.Builder loadingPageBuilder = new LoadingPage.Builder();
        // Any result other than the PatchProxyResult.class sentinel is used as the loading text;
        // otherwise the text comes from the loading string resource.
        Object apply = PatchProxy.apply(null, PluginStrings.class, "1");
        String loadingText;
        if (apply != PatchProxyResult.class) {
            loadingText = (String) apply;
        } else {
            loadingText = ResUtil.getString2(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(loadingText, "string(...)");
        }
        LoadingPage.Builder pageBuilder = loadingPageBuilder.setLoadingText(loadingText).setTitle(PluginStrings.getImPluginTitle());
        pageBuilder.setCancelable(false);
        pageBuilder.showProgress = true;
        pageBuilder.autoDismiss = true;
        // Mirrors the constructor flag, the same flag that decides in onCompleted whether a
        // failure gets a toast.
        pageBuilder.showRetry = showRetryDialog;

        InstallDialog.Builder builder = listener.setLoadingPage(pageBuilder.build());

        PluginLog.logInfo("installWithLoading");
        PluginInstallManager manager = Dva.instance().getPluginInstallManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getPluginInstallManager(...)");
        // Runs last, after the listener and the page are wired, so that every callback from the
        // install reaches the controller and the emitter.
        PluginInstaller.install(manager, "im_plugin", builder);
    }
}
