/*
 * Same shape as LazyKeyedStage: a Stage from one cost key, with a null key failing in checkedKey.
 */
package com.velbeno.gifshow.page.cost;

import kotlin.jvm.internal.Intrinsics;

import stagetrace.Stage;

public final class PageKeyedStage extends Stage {
    public PageKeyedStage(String key) {
        super(checkedKey(key));
    }

    private static String checkedKey(String key) {
        Intrinsics.checkNotNull(key);
        return key;
    }
}
