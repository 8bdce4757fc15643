/*
 * Supplies a Yoda web view fragment whose client shows a custom error page and updates the
 * fragment's error and loading flags when a page fails to load. createClientProvider hands the
 * framework a ClientProvider, whose getClient lazily builds one ErrorPageClient and caches it. The
 * page helper chosen there goes both to the YodaClient superclass and into errorHandler, so one
 * helper serves the loading page and the error page.
 */
package com.velbeno.plugin.payment.fragment;

import android.text.TextUtils;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.yoda.YodaClient;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.gifshow.webview.yoda.view.YodaClientProvider;

import org.jetbrains.annotations.NotNull;

import pagehelper.DefaultPageHelper;
import pagehelper.LoadingPageHelper;
import pagehelper.PageHelper;

import viewhelper.ViewHelper;

public class KsCoinRechargeYodaWebViewFragment extends KwaiYodaWebViewFragment {

    /**
     * Unless PatchProxy supplies a result, each call makes a new ClientProvider bound to this
     * fragment.
     */
    @Override
    public YodaClientProvider createClientProvider() {
        Object apply = PatchProxy.apply(this, KsCoinRechargeYodaWebViewFragment.class, "1");
        return apply != PatchProxyResult.class ? (YodaClientProvider) apply : new ClientProvider(this);
    }

    public static class ClientProvider extends YodaClientProvider {
        public YodaClient client;
        public KwaiYodaWebViewFragment webViewFragment;

        public ClientProvider(@NotNull KwaiYodaWebViewFragment fragment) {
            super(fragment);
            if (PatchProxy.applyVoidOneRefs(fragment, this, KsCoinRechargeYodaWebViewFragment.ClientProvider.class, "1")) {
                return;
            }
            this.webViewFragment = fragment;
        }

        @Override
        @NotNull
        public YodaClient getClient() {
            Object apply = PatchProxy.apply(this, KsCoinRechargeYodaWebViewFragment.ClientProvider.class, "2");
            if (apply != PatchProxyResult.class) {
                return (YodaClient) apply;
            }
            // The client is built once per provider on first use and reused afterwards; it
            // captures the fragment's view as it is at that moment, so a view created later is not
            // picked up.
            if (this.client == null) {
                String loadingType = "";
                // With no web view or launch model yet, loadingType stays empty and the default
                // page helper is used.
                if (this.mWebView != null && this.mWebView.getLaunchModel() != null) {
                    loadingType = this.mWebView.getLaunchModel().getLoadingType();
                }
                ViewHelper viewHelper = createViewHelper(getFragment().getView());
                // Example: a launch model with a non-empty loading type gets a LoadingPageHelper;
                // a null or empty one gets a DefaultPageHelper.
                DefaultPageHelper pageHelper = TextUtils.isEmpty(loadingType) ? new DefaultPageHelper(this.webViewFragment, getFragment().getView()) : new LoadingPageHelper(this.webViewFragment, getFragment().getView());
                KwaiYodaWebViewFragment kwaiYodaWebViewFragment = this.webViewFragment;
                this.client = new ErrorPageClient(kwaiYodaWebViewFragment, getFragment().getView(), viewHelper, pageHelper);
            }
            return this.client;
        }
    }

    public static class ErrorPageClient extends YodaClient {
        public PageHelper errorHandler;
        public KwaiYodaWebViewFragment webViewFragment;

        public ErrorPageClient(KwaiYodaWebViewFragment webViewFragment, View view, ViewHelper viewHelper, PageHelper pageHelper) {
            super(webViewFragment, view, viewHelper, pageHelper);
            if (PatchProxy.applyVoidFourRefs(webViewFragment, view, viewHelper, pageHelper, this, KsCoinRechargeYodaWebViewFragment.ErrorPageClient.class, "1")) {
                return;
            }
            this.webViewFragment = webViewFragment;
            this.errorHandler = pageHelper;
        }

        @Override
        public void onLoadError() {
            if (PatchProxy.applyVoid(this, KsCoinRechargeYodaWebViewFragment.ErrorPageClient.class, "2")) {
                return;
            }
            // reset() runs first, then the error page is shown only when the launch model enables
            // it; a null anywhere in the fragment, web view, launch model chain skips the page.
            reset();
            KwaiYodaWebViewFragment kwaiYodaWebViewFragment = this.webViewFragment;
            if (kwaiYodaWebViewFragment != null && kwaiYodaWebViewFragment.getWebView() != null && this.webViewFragment.getWebView().getLaunchModel() != null && this.webViewFragment.getWebView().getLaunchModel().isEnableErrorPage()) {
                this.errorHandler.showErrorPage();
            }
            // The error and loading flags are set whether or not the error page was shown, as long
            // as the fragment reference exists.
            KwaiYodaWebViewFragment currentWebViewFragment = this.webViewFragment;
            if (currentWebViewFragment != null) {
                currentWebViewFragment.setErrorState(true);
                this.webViewFragment.setLoadingState(false);
            }
        }
    }
}
