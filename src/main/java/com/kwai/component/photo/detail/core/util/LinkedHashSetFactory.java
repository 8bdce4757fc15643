/*
 * Produces a new empty LinkedHashSet on each invoke. ActivityLifeCircleBundle passes INSTANCE to
 * LazyKt.lazy, so each bundle gets one set, created on its first getObservers call.
 */
package com.kwai.component.photo.detail.core.util;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class LinkedHashSetFactory implements Function0 {
    public static final LinkedHashSetFactory INSTANCE = new LinkedHashSetFactory();

    @Override
    public final Object invoke() {
        // A PatchProxy result other than PatchProxyResult.class is returned instead of a new set,
        // and onMethodExit is then skipped.
        Object apply = PatchProxy.applyWithListener(null, ActivityLifeCircleBundle.class, "13");
        if (apply != PatchProxyResult.class) {
            return (LinkedHashSet) apply;
        }
        LinkedHashSet set = new LinkedHashSet<>();
        PatchProxy.onMethodExit(ActivityLifeCircleBundle.class, "13");
        return set;
    }
}
