package wrappers;

import kds.network.NetworkRequestConfig;

/** The request config of a bridge call, as the bridge dispatcher receives it. */
public class RequestWrapper {
    public final NetworkRequestConfig config;

    public RequestWrapper(NetworkRequestConfig config) {
        this.config = config;
    }
}
