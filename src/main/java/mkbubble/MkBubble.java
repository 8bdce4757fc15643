package mkbubble;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;

import java.util.UUID;

import app.webview2.BubbleLifecycleBridge;
import app.webview2.BubbleWebParams;
import app.webview2.BubbleWebPresenter;
import bubble.BubbleContent;
import bubble.BubblePopup;
import kkbubble.KkBubble;
import ud3.BubbleWebViewApi;

/**
 * A bubble showing a web page: its content is a bubble web view on the params' url, tied to the
 * activity by a BubbleWebPresenter, and its callbacks go through a BubbleLifecycleBridge.
 */
public class MkBubble extends KkBubble {
    /** Names this bubble in its log events. */
    public final String bubbleKey = UUID.randomUUID().toString();

    public MkBubble(MkBubbleParams params) {
        super(params);
        if (params.getCallback() == null) {
            params.setCallback(new WebContent());
        }
    }

    @Override
    public BubbleWebParams getParams() {
        return (BubbleWebParams) params;
    }

    @Override
    public boolean show() {
        if (getActivity() == null) {
            return false;
        }
        if (popup == null) {
            build();
        }
        popup.bindListener(new BubbleLifecycleBridge(this));
        return true;
    }

    /** The web view on the params' url; its presenter is unbound when the popup's view goes. */
    private final class WebContent implements BubbleContent {
        private BubbleWebPresenter presenter;

        @Override
        public View createContent(BubblePopup bubblePopup, LayoutInflater layoutInflater, ViewGroup viewGroup,
                Bundle bundle) {
            Activity activity = getActivity();
            FrameLayout root = new FrameLayout(activity);
            BubbleWebViewApi webView = new BubbleWebViewApi(activity);
            webView.setId(R.id.kem_kwai_bubble_web_view);
            root.addView(webView);
            presenter = new BubbleWebPresenter();
            presenter.create(root);
            presenter.bind(getParams());
            webView.loadUrl(getParams().url);
            return root;
        }

        @Override
        public void onPopupReady(BubblePopup bubblePopup) {
            if (presenter != null) {
                presenter.destroy();
                presenter = null;
            }
        }
    }
}
