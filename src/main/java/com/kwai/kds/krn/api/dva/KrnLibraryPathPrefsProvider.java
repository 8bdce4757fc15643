/*
 * Hands out, on each call, the app-private preferences file "krn_library_path" through one shared
 * instance used as a Kotlin function value.
 */
package com.kwai.kds.krn.api.dva;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

import kotlin.jvm.functions.Function0;

/** KrnLibraryPathResolver's preferences: the private file "krn_library_path". */
public final class KrnLibraryPathPrefsProvider implements Function0<SharedPreferences> {
    public static final KrnLibraryPathPrefsProvider INSTANCE = new KrnLibraryPathPrefsProvider();

    private KrnLibraryPathPrefsProvider() {
    }

    @Override
    public SharedPreferences invoke() {
        // Nothing is cached; each call asks the application again.
        return AppEnvironment.getApplication().getSharedPreferences("krn_library_path", Context.MODE_PRIVATE);
    }
}
