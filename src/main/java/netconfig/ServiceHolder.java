package netconfig;

import com.kwai.framework.model.router.RouteType;

import okhttp3.OkHttpClient;

/** The API route's host and the OkHttp client that RPC services on it share. */
public final class ServiceHolder {
    private static final OkHttpClient API_CLIENT = new OkHttpClient();

    public OkHttpClient getApiOkhttpClient() {
        return API_CLIENT;
    }

    /** The API route's base URL (the "llmerchant.apiHost" setting points it at another server). */
    public String getApiHost() {
        return RouteType.API.getBaseUrl();
    }
}
