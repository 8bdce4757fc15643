package com.kwai.yoda;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import app.launch.LaunchInterceptor;

/**
 * A web page in a fragment: its web view loads the LaunchModel passed as the "model" argument,
 * after Yoda's launch interceptors have set its look.
 */
public class YodaWebViewFragment extends Fragment {

    public static final String KEY_LAUNCH_MODEL = "model";

    protected YodaBaseWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new YodaBaseWebView(inflater.getContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LaunchModel model = getArguments() != null
                ? (LaunchModel) getArguments().getSerializable(KEY_LAUNCH_MODEL) : null;
        if (model != null) {
            for (LaunchInterceptor<LaunchModel> interceptor : Yoda.get().launchInterceptorChain.interceptors) {
                model = interceptor.intercept(model);
            }
            if (model.getWebViewBgColor() != null) {
                mWebView.setBackgroundColor(Color.parseColor(model.getWebViewBgColor()));
            }
            mWebView.loadUrl(model);
        }
        return mWebView;
    }

    public YodaBaseWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
