/*
 * A Yoda web view for web bubbles that forwards its resume and pause to an optional life-event
 * callback, each time after the web view's own handling has run. It builds one JsInjector, on a
 * JsNativeEventCommunication bound to this view, when the view is made, and getJsInjectKwai hands
 * out that same injector each time.
 */
package ud3;

import android.content.Context;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.helper.event.JsNativeEventCommunication;

import sc3.JsInjector;
import zc3.LifeEventCallback;

/** The web view a web bubble shows; its resume and pause also reach the life-event callback. */
public class BubbleWebViewApi extends YodaBaseWebView {
    private final JsInjector jsInjectKwai = new JsInjector(new JsNativeEventCommunication(this));
    private LifeEventCallback lifeEventCallback;

    public BubbleWebViewApi(Context context) {
        super(context);
    }

    public JsInjector getJsInjectKwai() {
        return jsInjectKwai;
    }

    public void setLifeEventCallback(LifeEventCallback lifeEventCallback) {
        this.lifeEventCallback = lifeEventCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no callback set, resume and pause reach only the base web view.
        if (lifeEventCallback != null) {
            lifeEventCallback.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifeEventCallback != null) {
            lifeEventCallback.onPause();
        }
    }
}
