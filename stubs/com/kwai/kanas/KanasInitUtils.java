package com.kwai.kanas;

import android.content.Context;
import kanasconfig.KanasConfig;

/**
 * Stand-in for the Kanas analytics SDK (not served, and its upload server is not here): start keeps
 * the config it was given; nothing is uploaded.
 */
public final class KanasInitUtils {
    private static final KanasInitUtils INSTANCE = new KanasInitUtils();

    private KanasConfig config;

    public static KanasInitUtils getInstance() {
        return INSTANCE;
    }

    public void initKanas(Context context, KanasConfig config) {
        this.config = config;
    }

    public KanasConfig getConfig() {
        return config;
    }
}
