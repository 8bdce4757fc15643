/*
 * Gives AnalyticsHub the current user's API service token and plain token as name/value pairs,
 * named "kuaishou.api_st" and "token". A null token becomes an empty string, so the second value
 * of a pair built here is never null. PatchProxy can replace either method's result.
 */
package app.session;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.share3.AnalyticsHub;
import kotlin.Pair;

public final class SessionTokenProvider implements AnalyticsHub.TokenSource {
    @Override
    public Pair<String, String> getApiServiceToken() {
        Object apply = PatchProxy.apply(this, SessionTokenProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Pair) apply;
        }
        String apiServiceToken = QCurrentUser.me().getApiServiceToken();
        return new Pair<>("kuaishou.api_st", apiServiceToken == null ? "" : apiServiceToken);
    }

    @Override
    public Pair<String, String> getToken2() {
        Object apply = PatchProxy.apply(this, SessionTokenProvider.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Pair) apply;
        }
        String token = QCurrentUser.me().getToken();
        return new Pair<>("token", token == null ? "" : token);
    }
}
