/*
 * Singleton RxJava Function that parses a JSON string and returns its shareId field; invalid JSON
 * or a missing field throws JSONException.
 */
package app.share.action;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareIdParser implements io.reactivex.functions.Function {
    public static final ShareIdParser INSTANCE;

    @Override
    public final Object apply(Object raw) throws JSONException {
        String jtr = (String) raw;
        return new JSONObject(jtr).getString("shareId");
    }

    static {
        ShareIdParser parser = new ShareIdParser();
        INSTANCE = parser;
    }
}
