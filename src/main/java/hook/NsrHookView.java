package hook;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReadableMap;

import org.json.JSONObject;

import java.util.Map;

/**
 * A view of a natively pre-rendered (NSR) page that answers clicks while the page's JS is not
 * running yet: with hookEnabled, a click runs its clickAction (nameSpace, method, params) through
 * the page's bridge, or else opens its url.
 */
public class NsrHookView extends FrameLayout {
    public boolean hookEnabled;
    public ReadableMap clickAction;
    public String url;
    public Map<String, Object> urlParams;
    public Map<String, Object> urlOptions;

    public NsrHookView(Context context) {
        super(context);
    }

    /** The click action's params as the JSON the bridge takes. */
    public JSONObject toJson(Map<String, Object> params) {
        return new JSONObject(params);
    }
}
