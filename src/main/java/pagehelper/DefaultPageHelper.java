/*
 * Covers the fragment's web view with a plain error message: showErrorPage adds one full-size,
 * dark-gray-on-white TextView to the root view the first time it runs and only shows it again on
 * later calls, while hideErrorPage sets it to GONE.
 */
package pagehelper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

/**
 * The plain error page: a message that covers the fragment's web view.
 */
public class DefaultPageHelper implements PageHelper {

    public final KwaiYodaWebViewFragment fragment;
    public final View view;
    public TextView errorView;

    public DefaultPageHelper(KwaiYodaWebViewFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void showErrorPage() {
        // Only a ViewGroup can hold the message, so for any other root view no error page appears.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // The message view is built once; later calls reuse it, so repeated errors add no more
        // views.
        if (errorView == null) {
            errorView = new TextView(view.getContext());
            errorView.setText("页面加载失败");
            errorView.setTextColor(Color.DKGRAY);
            errorView.setBackgroundColor(Color.WHITE);
            errorView.setGravity(Gravity.CENTER);
            ((ViewGroup) view).addView(errorView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorPage() {
        // Before the first showErrorPage there is nothing to hide, so the call does nothing.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
