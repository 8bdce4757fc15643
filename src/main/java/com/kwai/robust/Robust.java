package com.kwai.robust;

import android.content.Context;

/**
 * The hot-patch framework. No patch is ever installed here (see PatchProxy), so the app has no
 * patch base id.
 */
public final class Robust {

    private static final Robust INSTANCE = new Robust();

    private Robust() {
    }

    public static Robust get() {
        return INSTANCE;
    }

    public String getRobustId(Context context) {
        return "";
    }
}
