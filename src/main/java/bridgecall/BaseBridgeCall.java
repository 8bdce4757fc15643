package bridgecall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kuaishou.webkit.WebView;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One bridge call of a web page: its JSON params are read into the call's params type (the type
 * argument) and handled; the result goes to the page's JavaScript function the params name.
 */
public abstract class BaseBridgeCall<T extends Serializable> {
    private static final Gson GSON = new Gson();

    public final WebView webView;

    protected BaseBridgeCall(WebView webView) {
        this.webView = webView;
    }

    /** The params read from the page, or null when it sent none or no JSON object. */
    public abstract void handleParams(Serializable params);

    public void execute(String params) {
        Serializable parsed = null;
        if (!TextUtils.isEmpty(params)) {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            try {
                parsed = GSON.fromJson(params, type);
            } catch (JsonParseException e) {
                parsed = null;
            }
        }
        handleParams(parsed);
    }

    /** The screen showing the page, or null. */
    public Activity getActivity() {
        Context context = webView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Calls the page's function named callback with the result as JSON. */
    public void invokeCallback(String callback, Object result) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        String script = callback + "(" + GSON.toJson(result) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
