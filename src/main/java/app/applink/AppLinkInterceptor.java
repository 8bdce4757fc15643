/*
 * Static helpers that carry out an AppLinkPage's steps when a deep link targets an activity living
 * in a plugin; each takes the page and calls back into it for the target class, activity, timing
 * and navigation. The plugin name is looked up from the target class name through the feature
 * config's activity map. The plugin install manager is then asked to install it in one of three
 * ways: silently, through PluginInstaller with an install dialog, or behind a loading dialog whose
 * launch waits out the page's loading timeout. Install results become actions run by the page, and
 * success ends in startTargetActivity without a transition animation.
 */
package app.applink;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import featureconfig.FeatureConfig;

import featuresource.FeatureSource;

import installer.InstallDialog;
import installer.LoadingPage;
import installer.PluginInstaller;

import plugin.PluginTaskLoader;

import app.task.Task2;

import app.log.AppLinkLog;
import check.ActivityChecker;

import java.util.List;
import java.util.Map;

/**
 * 深链拦截页面的默认处理逻辑
 */
public final class AppLinkInterceptor {
    /**
     * Installs with no UI. On success the page's runAction receives a result wrapping
     * InstallSuccessAction, so the page decides when the launch runs; on failure the page is told,
     * then its activity is finished.
     */
    public static void waitForBackgroundInstall(final AppLinkPage page) {
        String pluginName = page.resolvePluginName(page.getTargetClassName());
        // requestInstall gets whatever resolvePluginName returned, which is null when no plugin
        // lists the target class; canHandle returns false in that case.
        final Task2<String> task = Dva.instance().getPluginInstallManager().requestInstall(pluginName);

        task.addListener(new Task2.TaskListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String fid) {
                // When PatchProxy reports the call as handled, the method's own body is skipped;
                // the same guard opens most methods in this document.
                if (PatchProxy.applyVoidOneRefs(fid, this, getClass(), "1")) {
                    return;
                }
                AppLinkLog.info("AppLink intercept page: install success on background.");
                //安装成功后执行跳转目标页面的行为
                page.runAction(new InstallDialog.InstallDialogResult(new InstallSuccessAction(page)));
            }

            @Override
            public void onError(Exception e) {
                if (PatchProxy.applyVoidOneRefs(e, this, getClass(), "2")) {
                    return;
                }
                AppLinkLog.info("AppLink intercept page: install failed on background.");
                page.onLoadingFailure();
                page.finishActivity();
            }

            @Override
            public void onProgress(float v) {
            }


        });

    }

    /**
     * 判断是否能够处理 intent
     *
     * @param intent 触发 Intent
     * @return true 可以使用此工具类处理；false 不能使用此工具类处理
     */
    public static boolean canHandle(AppLinkPage page, final Intent intent) {
        final String newFeature = FeatureConfig.INSTANCE.getFeature();
        final String pluginName = page.resolvePluginName(page.getTargetClassName());
        // All three must be non-null. A target activity with no owning plugin cannot be handled.
        return intent != null && newFeature != null && pluginName != null;
    }

    /**
     * Installs through PluginInstaller with an InstallDialog on the page's activity. Any activity
     * that is not a FragmentActivity, including null, makes this throw IllegalStateException
     * before anything is installed.
     */
    public static void installWithLoadingPage(final AppLinkPage page) {
        if (!(page.getActivity() instanceof FragmentActivity)) {
            throw new IllegalStateException("method showLoadingPage() must be overridden.");
        }
        InstallDialog.Builder builder = InstallDialog.create(page.getActivity());
        builder.setListener(new InstallDialog.InstallDialogEvents() {
            @Override
            public void onUserCancelLoadingDialog() {
                if (PatchProxy.applyVoid(this, getClass(), "2")) {
                    return;
                }
                AppLinkLog.info("AppLink intercept page: onUserCancelLoadingDialog.");
            }

            @Override
            public void onComplete(boolean success) {
                if (PatchProxy.applyVoidBoolean(getClass(), "4", this, success)) {
                    return;
                }
                // Success runs the same steps as InstallSuccessAction;
                // overridePendingTransition(0, 0) turns off the enter and exit animations. Failure
                // only finishes the activity.
                if (success) {
                    AppLinkLog.info("AppLink intercept page: install success with loading.");
                    page.onLoadingSuccess();
                    page.startTargetActivity(page.getActivity());
                    page.getActivity().overridePendingTransition(0, 0);
                } else {
                    page.finishActivity();
                }
            }

            @Override
            public void onError(Exception e) {
                if (PatchProxy.applyVoidOneRefs(e, this, getClass(), "3")) {
                    return;
                }
                // Errors are only logged here; the activity is finished only from onComplete when
                // success is false.
                AppLinkLog.error("AppLink intercept page: install failed with loading.", e);
            }

            @Override
            public void onResult(@NonNull InstallDialog.InstallDialogResult installDialogResult) {
                if (PatchProxy.applyVoidOneRefs(installDialogResult, this, getClass(), "1")) {
                    return;
                }
                page.runAction(installDialogResult);
            }

            @Override
            public void onReady() {
            }
        });
        String pluginName = page.resolvePluginName(page.getTargetClassName());
        PluginInstaller.install(Dva.instance().getPluginInstallManager(), pluginName, builder);
    }

    /**
     * 获取 featureName，featureName 代表插件
     *
     * @return featureName
     */
    public static String getFeatureName(AppLinkPage page) {
        // Comes from the global FeatureConfig, so every page gets the same value; canHandle reads
        // the same one.
        return FeatureConfig.INSTANCE.getFeature();
    }

    /**
     * 根据 Activity 页面判断是否支持显示 loading 页面
     */
    public static boolean canShowLoadingPage(AppLinkPage page) {
        return ActivityChecker.isValid(page.getActivity());
    }

    /**
     * Shows a loading dialog while the plugin installs and launches the target once the dialog
     * reports ready, but not before getLoadingTimeout has passed since the request. Like
     * installWithLoadingPage, it throws for a non-FragmentActivity.
     */
    public static void showLoadingPage2(final AppLinkPage page) {
        if (!(page.getActivity() instanceof FragmentActivity)) {
            throw new IllegalStateException("method showLoadingPage() must be overridden.");
        }
        String pluginName = page.resolvePluginName(page.getTargetClassName());
        // The install is requested before the dialog exists and start is taken right after, so the
        // wait in onReady counts from the request.
        final Task2<String> task = Dva.instance().getPluginInstallManager().requestInstall(pluginName);
        final long start = System.currentTimeMillis();
        final FragmentActivity activity = (FragmentActivity) page.getActivity();
        // 创建弹窗，默认使用全局的 loading 页面与安装页面
        InstallDialog.Builder builder;
        // The builder comes from the first of three sources that answers: a PatchProxy result for
        // InstallDialog, then one for its Companion, then a default builder made here.
        Object createResult = PatchProxy.applyOneRefs(activity, null, InstallDialog.class, "15");
        if (createResult != PatchProxyResult.class) {
            builder = (InstallDialog.Builder) createResult;
        } else {
            InstallDialog.Companion companion = InstallDialog.Companion;
            Object companionResult = PatchProxy.applyOneRefs(activity, companion, InstallDialog.Companion.class, "3");
            if (companionResult != PatchProxyResult.class) {
                builder = (InstallDialog.Builder) companionResult;
            } else {
                // The default path needs InstallDialog's global setup done beforehand; without it
                // this throws.
                if (!InstallDialog.sInitialized) {
                    throw new IllegalStateException("init() should be called.");
                }
                InstallDialog.Builder defaultBuilder = new InstallDialog.Builder(activity);
                LoadingPage.Builder loadingPageBuilder = new LoadingPage.Builder();
                // Title and message each come from PatchProxy when it returns a value, otherwise
                // from InstallDialog's global defaults.
                Object title = PatchProxy.apply(companion, InstallDialog.Companion.class, "6");
                loadingPageBuilder = loadingPageBuilder.setTitle(
                        (String) (title == PatchProxyResult.class ? InstallDialog.sDefaultTitle.getValue() : title));
                Object message = PatchProxy.apply(companion, InstallDialog.Companion.class, "7");
                loadingPageBuilder = loadingPageBuilder.setMessage(
                        (String) (message == PatchProxyResult.class ? InstallDialog.sDefaultMessage.getValue() : message));
                loadingPageBuilder.setCancelable(false);
                builder = defaultBuilder.setLoadingPage(loadingPageBuilder.build())
                        .setInstallerPage(InstallDialog.sInstallerPage);
            }
        }
        builder.timeout = 0L;
        InstallDialog.Builder dialogBuilder = builder
                .setLoader(new PluginTaskLoader<>(task))
                .setListener(new InstallDialog.InstallDialogEvents() {
                    @Override
                    public void onClickCancel() {
                        if (PatchProxy.applyVoid(this, getClass(), "3")) {
                            return;
                        }
                        // Cancelling finishes the activity only while the plugin is not yet
                        // installed; once installed, the activity is left open.
                        if (!page.isInstalled()) {
                            AppLinkLog.info("onClickCancel, finish activity.");
                            page.finishActivity();
                        }
                    }

                    @Override
                    public void onResult(@NonNull InstallDialog.InstallDialogResult installDialogResult) {
                        if (PatchProxy.applyVoidOneRefs(installDialogResult, this, getClass(), "1")) {
                            return;
                        }
                        page.runAction(installDialogResult);
                    }

                    @Override
                    public void onReady() {
                        if (PatchProxy.applyVoid(this, getClass(), "2")) {
                            return;
                        }
                        // Example: with a loading timeout of 1000 ms and 300 ms already gone, the
                        // launch is posted 700 ms later; with 1500 ms gone, the negative 500 is
                        // clamped to 0 and it is posted at once.
                        long delayMs = Math.max(page.getLoadingTimeout() - (System.currentTimeMillis() - start), 0);
                        //扣除已经等待的时间后再跳转插件页面
                        page.postDelayed(new DelayedLaunchAction(page, activity), delayMs);
                    }

                    // In this flow the launch comes only from onReady; completion is not acted on.
                    @Override
                    public void onComplete(boolean success) {
                    }

                });
        // The dialog is built and shown only when PatchProxy returns no result for the show step.
        Object showResult = PatchProxy.apply(dialogBuilder, InstallDialog.Builder.class, "6");
        if (showResult == PatchProxyResult.class) {
            dialogBuilder.build().show();
        }
    }

    /**
     * @return 获取延迟执行跳转到插件页的间隔时间
     */
    public static long getLoadingDelayMillis(AppLinkPage page) {
        // A fixed one second for every page, apart from getLoadingTimeout.
        return 1000L;
    }

    /**
     * @param actionResult 安装或取消后要执行的行为
     */
    public static void runAction(AppLinkPage page, InstallDialog.InstallDialogResult actionResult) {
        // Runs the result's action at once with no checks; a null result throws
        // NullPointerException.
        actionResult.execute();
    }

    /**
     * 根据 Activity 类名查找其所属的 feature 名称
     */
    public static String resolvePluginName(AppLinkPage page, String activityClassName) {
        // A PatchProxy result, when given, is returned as the plugin name without reading the map.
        FeatureConfig featureConfig = FeatureConfig.INSTANCE;
        Object proxyResult = PatchProxy.applyOneRefs(activityClassName, featureConfig, FeatureConfig.class, "8");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        FeatureSource featureSource = FeatureConfig.mFeatureSource;
        // Scans the map from plugin name to activity class names and returns the first key whose
        // list holds the class, skipping null lists. A class listed under two plugins gets
        // whichever the map iterates first; no match returns null.
        for (Map.Entry<String, List<String>> entry : featureSource.getConfig().getActivityMap().entrySet()) {
            List<String> activities = entry.getValue();
            if (activities != null && activities.contains(activityClassName)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * The intent from createIntent is pointed at the target class inside sourceActivity's own
     * package.
     */
    public static void startPluginActivity2(AppLinkPage page, Activity sourceActivity) {
        AppLinkLog.info("startPluginActivity() exec, " + page.getTargetClassName());
        Intent intent = page.createIntent();
        intent.setClassName(sourceActivity.getPackageName(), page.getTargetClassName());

        // Readiness is read once and reused after startActivity, so both checks agree. A ready
        // plugin is marked started before the launch; otherwise the mark is posted 500 ms after
        // the launch call.
        final boolean isPluginReady = page.isPluginReady();
        if (isPluginReady) {
            //插件准备完毕，可以立即标记跳转完成了
            page.markPluginStarted();
        }

        sourceActivity.startActivity(intent);

        if (isPluginReady) {
            return;
        }
        page.postDelayed(() -> {
            page.markPluginStarted();
        }, 500L);
    }


}
