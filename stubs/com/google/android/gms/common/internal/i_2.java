// Stands in for Google Play services' Preconditions (obfuscated i_2: i checkNotNull).
package com.google.android.gms.common.internal;

public final class i_2 {
    private i_2() {
    }

    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
