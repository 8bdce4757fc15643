package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kwai.yoda.YodaWebViewFragment;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screen that shows one web page: a YodaWebViewFragment with the LaunchModel the intent
 * carries, unless a URL interceptor handles the URL elsewhere. Back goes back in the page's
 * history first.
 */
public class KwaiYodaWebViewActivity extends GifshowActivity {

    public static final String KEY_LAUNCH_MODEL = YodaWebViewFragment.KEY_LAUNCH_MODEL;
    public static final String FRAGMENT_TAG = "yoda_web_view";

    private static final List<UrlInterceptor> URL_INTERCEPTORS = new CopyOnWriteArrayList<>();

    /**
     * Lets the interceptor see every URL before its page opens, and handle it elsewhere instead.
     */
    public static void addUrlInterceptor(UrlInterceptor interceptor) {
        if (!URL_INTERCEPTORS.contains(interceptor)) {
            URL_INTERCEPTORS.add(interceptor);
        }
    }

    /**
     * Opens the page at url.
     */
    public static void launch(Activity activity, String url) {
        activity.startActivity(intentBuilder(activity, url).build());
    }

    /**
     * The intent builder for the page at url.
     */
    public static IntentBuilder intentBuilder(Context context, String url) {
        return new IntentBuilder(context, new LaunchModel.Builder(url).build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchModel model = (LaunchModel) getIntent().getSerializableExtra(KEY_LAUNCH_MODEL);
        if (model == null || TextUtils.isEmpty(model.getUrl())) {
            finish();
            return;
        }
        for (UrlInterceptor interceptor : URL_INTERCEPTORS) {
            if (interceptor.interceptUrl(this, model.getUrl())) {
                return;
            }
        }
        if (!TextUtils.isEmpty(model.getTitle())) {
            setTitle(model.getTitle());
        }
        if (savedInstanceState == null) {
            YodaWebViewFragment fragment = new YodaWebViewFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable(YodaWebViewFragment.KEY_LAUNCH_MODEL, model);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                    .commitNow();
        }
    }

    public YodaWebViewFragment getWebViewFragment() {
        return (YodaWebViewFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    /**
     * Closes the page; without animation it goes at once, with no closing transition.
     */
    public void closePage(boolean withAnimation) {
        finish();
        if (!withAnimation) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        YodaWebViewFragment fragment = getWebViewFragment();
        if (fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
            fragment.getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the intent that opens a launch model's page.
     */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context, LaunchModel launchModel) {
            intent = new Intent(context, KwaiYodaWebViewActivity.class);
            intent.putExtra(KEY_LAUNCH_MODEL, launchModel);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        public IntentBuilder putExtra(String name, int value) {
            intent.putExtra(name, value);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /**
     * Decides, before a URL is opened, whether it is handled elsewhere (true) instead.
     */
    public interface UrlInterceptor {
        boolean interceptUrl(KwaiYodaWebViewActivity activity, String url);
    }
}
