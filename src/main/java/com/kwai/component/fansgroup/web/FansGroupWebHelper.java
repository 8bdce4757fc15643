/*
 * Opens a URL in a bottom dialog with rounded top corners. showHalfWebView packs the url, height
 * and corner radius into the fragment arguments and shows the fragment through showDialog.
 * onCreateView builds the rounded container, loads the URL and registers the web view with
 * YodaWebViewHolder. onStart makes the window transparent, full width and anchored at the bottom.
 * onDestroyView clears the holder and destroys the web view.
 */
package com.kwai.component.fansgroup.web;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.welvilio.WelviLioParams;
import app.welvilio.YodaWebViewHolder;

/**
 * Shows a fans-group link in a web view dialog at the bottom of the screen. Its web view is the
 * one the fans-group events go to (YodaWebViewHolder) while it is open.
 */
public final class FansGroupWebHelper {
    public static final FansGroupWebHelper INSTANCE = new FansGroupWebHelper();

    private FansGroupWebHelper() {
    }

    /** url in a dialog heightPx tall, its top corners rounded by topRadius px, shown under tag. */
    public HalfWebViewDialogFragment showHalfWebView(GifshowActivity activity, String url, int heightPx, float topRadius, String tag,
            WelviLioParams params) {
        HalfWebViewDialogFragment dialog = new HalfWebViewDialogFragment();
        // Kept in the arguments rather than in fields, so they are there again when the fragment
        // is recreated.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("height", heightPx);
        args.putFloat("topRadius", topRadius);
        dialog.setArguments(args);
        dialog.showDialog(activity.getSupportFragmentManager(), tag);
        return dialog;
    }

    /** The bottom web view dialog. */
    public static class HalfWebViewDialogFragment extends FansGroupDialogFragment {
        public YodaBaseWebView webView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            GradientDrawable background = new GradientDrawable();
            float radius = requireArguments().getFloat("topRadius");
            // Radii go as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // topRadius 24 rounds the two top corners and leaves the bottom ones square.
            background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            background.setColor(Color.WHITE);
            root.setBackground(background);
            // Clips the web view to the background's rounded outline, so its content does not
            // cover the corners.
            root.setClipToOutline(true);
            webView = new YodaBaseWebView(inflater.getContext());
            root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.loadUrl(requireArguments().getString("url"));
            YodaWebViewHolder.setWebView(webView);
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() != null ? getDialog().getWindow() : null;
            if (window != null) {
                // A transparent window background keeps the default one from showing behind the
                // rounded corners.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, requireArguments().getInt("height"));
            }
        }

        @Override
        public void onDestroyView() {
            // Unregistered first, so the holder is not left pointing at a web view that destroy()
            // has torn down.
            YodaWebViewHolder.clearWebView();
            if (webView != null) {
                webView.destroy();
            }
            super.onDestroyView();
        }
    }
}
