/*
 * Opens KsCoinRechargeYodaWebViewFragment with a LaunchModel whose error page is switched on or
 * off, then reports a main-frame load failure straight to the web view's client. Either way the
 * fragment installs an ErrorPageClient and ends in the error state. The handler's error view is
 * shown only when the launch model enables it, and is never created when it doesn't.
 */
package com.velbeno.plugin.payment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.FragmentActivity;

import com.kwai.yoda.YodaWebViewFragment;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pagehelper.DefaultPageHelper;

@RunWith(RobolectricTestRunner.class)
public class KsCoinRechargeYodaWebViewFragmentTest {

    /**
     * Passes the LaunchModel under YodaWebViewFragment.KEY_LAUNCH_MODEL, as the fragment reads it.
     * commitNow into the content view creates the web view and its client before the fragment is
     * returned.
     */
    private static KsCoinRechargeYodaWebViewFragment open(boolean enableErrorPage) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LaunchModel model = new LaunchModel.Builder("https://pay.example/recharge").build();
        model.setEnableErrorPage(enableErrorPage, 100);
        Bundle arguments = new Bundle();
        arguments.putSerializable(YodaWebViewFragment.KEY_LAUNCH_MODEL, model);
        KsCoinRechargeYodaWebViewFragment fragment = new KsCoinRechargeYodaWebViewFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The page itself fails to load, as the web view reports it. */
    private static void failMainFrame(YodaBaseWebView webView) {
        // isForMainFrame returns true, so the failure counts as one of the page itself rather than
        // of one of its resources.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://pay.example/recharge"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // The client installed on the web view is fetched through its shadow and called directly,
        // with a null error.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, null);
    }

    @Test
    public void aFailedLoadShowsTheErrorPageOnlyWhenTheLaunchModelEnablesIt() {
        KsCoinRechargeYodaWebViewFragment fragment = open(true);
        // The fragment installs this client type as its web view client.
        assertTrue(fragment.client instanceof KsCoinRechargeYodaWebViewFragment.ErrorPageClient);
        failMainFrame(fragment.getWebView());
        // The client's error handler is a DefaultPageHelper; its errorView is what a failed load
        // shows.
        DefaultPageHelper page = (DefaultPageHelper) ((KsCoinRechargeYodaWebViewFragment.ErrorPageClient) fragment.client).errorHandler;
        assertEquals(View.VISIBLE, page.errorView.getVisibility());
        // A failure sets errorState and clears loadingState.
        assertTrue(fragment.errorState);
        assertFalse(fragment.loadingState);

        KsCoinRechargeYodaWebViewFragment plain = open(false);
        failMainFrame(plain.getWebView());
        // With the error page off, no error view is ever created, yet the failure still sets
        // errorState.
        assertNull(((DefaultPageHelper) ((KsCoinRechargeYodaWebViewFragment.ErrorPageClient) plain.client).errorHandler).errorView);
        assertTrue(plain.errorState);
    }
}
