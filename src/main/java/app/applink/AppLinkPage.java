/*
 * Callbacks and state an app-link intercept page exposes to the static helpers in
 * AppLinkInterceptor. Those helpers read its target class, activity and timing, then call back
 * into it to post work, run install results, launch the target and finish. Several of its methods
 * share names with those helpers.
 */
package app.applink;

import android.app.Activity;
import android.content.Intent;

import installer.InstallDialog;

public interface AppLinkPage {
    /**
     * @return 对应的插件功能名
     */
    String resolvePluginName(String target);

    /**
     * @return 目标页面的类名
     */
    String getTargetClassName();

    Activity getActivity();

    /**
     * @return 超时时间时长
     */
    long getLoadingTimeout();

    /**
     * @return 此时是否已经安装
     */
    boolean isInstalled();

    /**
     * @return 插件是否已经准备完成，可以立即执行跳转到插件页
     */
    boolean isPluginReady();

    /**
     * 执行安装或取消后的行为
     */
    void runAction(InstallDialog.InstallDialogResult result);

    void showLoadingPage();

    boolean canHandle(Intent intent);

    void markPluginStarted();

    Intent createIntent();

    void installInBackground();

    boolean canShowLoadingPage();

    void onLoadingSuccess();

    void onLoadingFailure();

    void postDelayed(Runnable runnable, long delayMillis);

    void installWithLoadingPage();

    void finishActivity();

    /**
     * 启动目标页面
     */
    void startTargetActivity(Activity activity);
}
