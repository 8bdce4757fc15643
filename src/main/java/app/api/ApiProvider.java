/*
 * Returns the app's ApiService: a PatchProxy result other than the PatchProxyResult.class sentinel
 * wins, otherwise ServiceLocator supplies it by integer key.
 */
package app.api;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import locator.ServiceLocator;

public final class ApiProvider {
    public static ApiService getApiService() {
        Object apply = PatchProxy.apply(null, ApiProvider.class, "1");
        return apply != PatchProxyResult.class ? (ApiService) apply : (ApiService) ServiceLocator.get(1406088089);
    }
}
