package com.velbeno.gifshow.webview.yoda.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kwai.yoda.YodaWebViewFragment;
import com.velbeno.gifshow.webview.yoda.YodaClient;

/**
 * The app's web page fragment: the web view sits in a frame that the page helpers can cover (an
 * error page), and load failures go to the client of the provider that createClientProvider gives.
 */
public class KwaiYodaWebViewFragment extends YodaWebViewFragment {

    public YodaClient client;

    public boolean errorState;

    public boolean loadingState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View webView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(webView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YodaClientProvider provider = createClientProvider();
        provider.mWebView = getWebView();
        client = provider.getClient();
        loadingState = true;
        getWebView().loadErrorListener = () -> client.onLoadError();
    }

    public YodaClientProvider createClientProvider() {
        return new YodaClientProvider(this);
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;
    }

    public void setLoadingState(boolean loadingState) {
        this.loadingState = loadingState;
    }

    /** Leaves the loading and error states: the error page goes and the page itself shows. */
    @Override
    public void showNormalPage() {
        super.showNormalPage();
        setLoadingState(false);
        setErrorState(false);
        if (client != null) {
            client.reset();
        }
    }
}
