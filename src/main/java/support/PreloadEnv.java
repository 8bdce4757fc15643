package support;

import android.content.Context;

import app.prefetch.env.PrefetcherEnv;

import biz.BizInfo;

/** The preload factories' environment: the prefetcher's context and the business they report under. */
public final class PreloadEnv {
    /** Null until a business is set; the tasks then report "UNKNOWN". */
    public static BizInfo bizInfo;

    private PreloadEnv() {
    }

    public static Context getContext() {
        return PrefetcherEnv.context;
    }
}
