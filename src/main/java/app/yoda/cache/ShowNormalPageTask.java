/*
 * Runnable that switches a web view from its loading page to the normal page through the page
 * action manager taken from the view's manager provider.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.webbridge.YodaLoadingPageKt;

import pagemanager.ManagerProvider;
import pagemanager.PageActionManager;

public final class ShowNormalPageTask implements Runnable {
    public final YodaBaseWebView webView;

    public ShowNormalPageTask(YodaBaseWebView yodaBaseWebView) {
        this.webView = yodaBaseWebView;
    }

    @Override
    public final void run() {
        YodaBaseWebView webView = this.webView;
        // The patch check is keyed to YodaLoadingPageKt, not to this class; when the manager
        // provider or the page action manager is null, the task does nothing.
        if (!PatchProxy.applyVoidOneRefs(webView, null, YodaLoadingPageKt.class, "2")) {
            ManagerProvider managerProvider = webView.getManagerProvider();
            if (managerProvider != null) {
                PageActionManager pageActionManager = managerProvider.getPageActionManager();
                if (pageActionManager != null) {
                    pageActionManager.showNormalPage();
                }
            }
        }
    }
}
