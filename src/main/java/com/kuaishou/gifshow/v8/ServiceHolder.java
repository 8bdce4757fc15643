/*
 * A Function0 shared through INSTANCE; each invoke opens the app's private "v8_engine" preferences
 * file from the global app context.
 */
package com.kuaishou.gifshow.v8;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;
import kotlin.jvm.functions.Function0;

/**
 * Opens the preferences that keep the V8 engine config ("v8_engine_config_KEY").
 */
public final class ServiceHolder implements Function0<SharedPreferences> {
    public static final ServiceHolder INSTANCE = new ServiceHolder();

    @Override
    public SharedPreferences invoke() {
        // MODE_PRIVATE limits the file to this app; appContext must be set before the first call
        // or this throws.
        return AppEnvironment.appContext.getSharedPreferences("v8_engine", Context.MODE_PRIVATE);
    }
}
