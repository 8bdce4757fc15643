/*
 * Runnable run after a background install succeeds: it logs, tells the page loading succeeded,
 * launches the target from the page's own activity and switches off the transition animation.
 */
package app.applink;

import app.log.AppLinkLog;

public final class InstallSuccessAction implements Runnable {
    public final AppLinkPage listener;
    @Override
    public final void run() {
        AppLinkPage appLinkPage = listener;
        AppLinkLog.info("AppLink intercept page: SuccessActionExecutor.doAction");
        appLinkPage.onLoadingSuccess();
        appLinkPage.startTargetActivity(appLinkPage.getActivity());
        appLinkPage.getActivity().overridePendingTransition(0, 0);
    }
    public InstallSuccessAction(AppLinkPage appLinkPage) {
        this.listener = appLinkPage;
    }
}
