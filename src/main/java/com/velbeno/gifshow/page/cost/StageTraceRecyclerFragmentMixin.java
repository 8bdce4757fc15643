/*
 * Hooks that a recycler fragment implements to have its page load traced. The RecyclerStageTraceKt
 * helpers take the mixin, use its registry to pick the shared trace and its decors to pin, and
 * call back into it. The first non-null latest page after an adapter change goes to onPageLoaded,
 * isReady gates the READY stage, and lazy-init events 1 and 2 arrive as onFragmentVisible and
 * onFragmentHidden.
 */
package com.velbeno.gifshow.page.cost;

import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stagetrace.StageRegistry;

@SourceDebugExtension("SMAP\nStageTraceRecyclerFragmentMixin.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StageTraceRecyclerFragmentMixin.kt\ncom/velbeno/gifshow/page/cost/StageTraceRecyclerFragmentMixin\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,144:1\n216#2,2:145\n*S KotlinDebug\n*F\n+ 1 StageTraceRecyclerFragmentMixin.kt\ncom/velbeno/gifshow/page/cost/StageTraceRecyclerFragmentMixin\n*L\n107#1:145,2\n*E\n")
public interface StageTraceRecyclerFragmentMixin {
    @Nullable
    StageRegistry getRegistry();

    void onPageLoaded(@NotNull Object page);

    boolean isReady();

    @Nullable
    List<ServiceHolder.Decor> getDecors();

    void bindFragment(@NotNull RecyclerFragment<?> owner);

    void onFragmentHidden();

    void abortStage();

    void onFragmentVisible();

    void observePageChanges(@NotNull RecyclerFragment<?> owner);
}
