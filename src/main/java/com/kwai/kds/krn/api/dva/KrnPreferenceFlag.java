package com.kwai.kds.krn.api.dva;

import app.krn.loader.KrnSharedPreferenceManager;

import kotlin.jvm.functions.Function0;

/** Reads one KRN preference flag from KrnSharedPreferenceManager's file; false when absent. */
public final class KrnPreferenceFlag implements Function0<Boolean> {
    public final String key;

    public KrnPreferenceFlag(String key) {
        this.key = key;
    }

    @Override
    public Boolean invoke() {
        return KrnSharedPreferenceManager.instance.getBooleanFlag(key, false);
    }
}
