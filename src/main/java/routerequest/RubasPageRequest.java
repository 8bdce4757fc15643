package routerequest;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to open the page that a URI names, with extras for the handler that takes it.
 */
public class RubasPageRequest {

    private Context context;
    private final Uri uri;
    private final Map<String, Object> extras = new HashMap<>();
    /** Intent flags for the page's activity (Intent.FLAG_ACTIVITY_*). */
    public int flags;

    public RubasPageRequest(Context context, String uri) {
        this.context = context;
        this.uri = Uri.parse(uri);
    }

    public static RubasPageRequest create(Context context, String uri) {
        return new RubasPageRequest(context, uri);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The activity that sent the request, or null when it came from another context. */
    public android.app.Activity getActivity() {
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    public Uri getUri() {
        return uri;
    }

    /** The tab that a change-tab request names: the URI's "tabId". */
    public String getTabId() {
        return uri.getQueryParameter("tabId");
    }

    /** What a change-tab request hands the tab: the URI's "params". */
    public String getParams() {
        return uri.getQueryParameter("params");
    }

    public <T> T getExtra(Class<T> type, String key) {
        Object value = extras.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public RubasPageRequest putExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public RubasPageRequest addFlags(int flags) {
        this.flags |= flags;
        return this;
    }
}
