package com.velbeno.retrofit;

import java.util.Map;

/** Pieces of a Retrofit client's setup. */
public interface RetrofitConfig {
    /** Adds the query params that every request of a client carries. */
    interface ParamsProcessor {
        void addCommonParams(Map<String, String> map);
    }

    /** Adds the headers and the query params that every request of a client carries. */
    interface Params {
        void addHeaders(Map<String, String> headers);

        void addParams(Map<String, String> params);
    }
}
