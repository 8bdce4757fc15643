/*
 * Holds the registry and the decor list pinned to one trace, and the list starts empty.
 * TracePool.obtainWith reaches it through the trace's pinProcessor field. It scans decors for one
 * of the same runtime class and appends the new decor only when none is found, so pins made there
 * never add a second decor of a class, and the list keeps pin order.
 */
package com.velbeno.gifshow.page.cost;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import stagetrace.StageRegistry;

@SourceDebugExtension("SMAP\nStageTrace.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StageTrace.kt\ncom/velbeno/gifshow/page/cost/StageTracePinProcessor\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,469:1\n295#2,2:470\n*S KotlinDebug\n*F\n+ 1 StageTrace.kt\ncom/velbeno/gifshow/page/cost/StageTracePinProcessor\n*L\n258#1:470,2\n*E\n")
public final class StageTracePinProcessor {
    @NotNull
    public final StageRegistry registry;
    @NotNull
    public final List<ServiceHolder.Decor> decors;

    @NotNull
    public final List<ServiceHolder.Decor> getDecors() {
        return decors;
    }

    public StageTracePinProcessor(@NotNull StageRegistry registry) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        this.registry = registry;
        decors = new ArrayList<>();
    }
}
