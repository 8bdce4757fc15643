/*
 * Shared, stateless BiFunction that ignores its first argument and returns the second one
 * unchanged.
 */
package com.kuaishou.krn.delegate;

import io.reactivex.functions.BiFunction;

public final class IdentityBiFunction implements BiFunction {
    public static final IdentityBiFunction INSTANCE = new IdentityBiFunction();

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = PageDelegate.PAGE_FLAGS;
        return obj2;
    }
}
