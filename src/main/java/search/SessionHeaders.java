/*
 * Keeps the parent's keys and headers, and supplies its own URL parameters holding only the
 * current log session ID.
 */
package search;

import com.velbeno.gifshow.log.LogClient;

import androidx.annotation.NonNull;

import headers.KrnHub;

import locator.ServiceLocator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class SessionHeaders extends KrnHub {
    @Override
    @NonNull
    public Set<String> getKeys() {
        return super.getKeys();
    }

    @Override
    @NonNull
    public Map<String, String> getHeaders(Request request) {
        return super.getHeaders(request);
    }


    @Override
    @NonNull
    public Map<String, String> getUrlParams(Request request) {
        // Builds a new map for each request without calling super, so startSessionId is the only
        // URL parameter this returns.
        HashMap<String, String> header = new HashMap<>();
        header.put("startSessionId", ((LogClient) ServiceLocator.get(1261527171)).getSessionId());

        return header;
    }


}
