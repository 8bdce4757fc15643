package requestbuilder;

import request.RequestParams;

/** Keeps the params of the request being built; prepare() makes them on first use. */
public class BaseRequestBuilder<T> {
    public RequestParams params;

    public void prepare() {
        if (params == null) {
            params = new RequestParams();
        }
    }
}
