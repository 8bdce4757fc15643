/*
 * Hooks that a slide fragment implements so that the LazyStageTraceKt helpers can trace its load.
 * The helpers read the registry and decors, call onDataLoaded once with the first latest page that
 * an adapter change reveals, and check isReady before ending READY. In the helpers, resetStage
 * begins FIRST_PAGE and the observer from observeAdapter ends it, so reset comes first.
 */
package com.velbeno.gifshow.page.cost;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pager.PageList;

import stagetrace.StageRegistry;

@SourceDebugExtension("SMAP\nStageTraceSlideFragmentMixin.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StageTraceSlideFragmentMixin.kt\ncom/velbeno/gifshow/page/cost/StageTraceSlideFragmentMixin\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,133:1\n216#2,2:134\n*S KotlinDebug\n*F\n+ 1 StageTraceSlideFragmentMixin.kt\ncom/velbeno/gifshow/page/cost/StageTraceSlideFragmentMixin\n*L\n122#1:134,2\n*E\n")
public interface StageTraceSlideFragmentMixin {
    @Nullable
    StageRegistry getRegistry();

    void onDataLoaded(@Nullable Object data);

    boolean isReady();

    @Nullable
    List<ServiceHolder.Decor> getDecors();

    void bindFragment(@NotNull LazyInitSupportedFragment owner);

    void resetStage();

    void observeAdapter(@NotNull androidx.viewpager.widget.PagerAdapter adapter, @NotNull PageList<?, ?> pageList);
}
