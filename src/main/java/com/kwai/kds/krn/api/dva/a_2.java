package com.kwai.kds.krn.api.dva;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

import kotlin.jvm.functions.Function0;

/** KrnLibraryPathResolver's preferences: the private file "krn_library_path". */
public final class a_2 implements Function0<SharedPreferences> {
    public static final a_2 b = new a_2();

    private a_2() {
    }

    @Override
    public SharedPreferences invoke() {
        return AppEnvironment.getApplication().getSharedPreferences("krn_library_path", Context.MODE_PRIVATE);
    }
}
