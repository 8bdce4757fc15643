/*
 * Adds the current log session ID as startSessionId to the parent's request parameters and leaves
 * headers as the parent sets them.
 */
package search;

import com.velbeno.gifshow.log.LogClient;

import androidx.annotation.NonNull;

import locator.ServiceLocator;

import requestparams.BaseRequestParams;

import java.util.Map;

public class SearchRequestParams extends BaseRequestParams {
    public SearchRequestParams() {
    }

    @Override
    public void addHeaders(@NonNull Map<String, String> params) {
        super.addHeaders(params);
    }

    @Override
    public void addParams(@NonNull Map<String, String> params) {
        super.addParams(params);
        // Reads the session ID on every call, so each request carries the current one; put
        // replaces any startSessionId the parent added.
        params.put("startSessionId", ((LogClient) ServiceLocator.get(1261527171)).getSessionId());
    }
}
