/*
 * Static helpers behind StageTraceRecyclerFragmentMixin that record page-load stages on
 * TracePool's shared trace for the mixin's registry, and do nothing when getRegistry() returns
 * null. observePageChanges begins FIRST_PAGE and ends it when the adapter first reports a change
 * with a latest page, then hands that page to mixin.onPageLoaded. onFeedResponse begins RESPONSE,
 * records server cost entries and opens the post-response stages. attachMixin binds the trace to
 * the fragment and routes lazy-init events to the mixin's visibility callbacks, and
 * onFragmentVisible and onFragmentHidden begin and end USER_VISIBLE.
 */
package com.velbeno.gifshow.page.cost;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import recycler.RecyclerAdapter;

import stagedecor.AttachDecor;
import stagedecor.RunnableDecor;

import stagetrace.StageRegistry;
import stagetrace.StageTrace;

import util.CollectionUtils;

public final class RecyclerStageTraceKt {
    public static void onFragmentHidden(StageTraceRecyclerFragmentMixin mixin) {
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // obtainWith$default passes a null owner and no decors, so every such call here gets
            // the registry's shared trace, never STUB_TRACE.
            TracePool.obtainWith$default(registry, null, null, 6, null).end(KrnPageLoadTimeReport.BundleLoadTimes.USER_VISIBLE);
        }
    }

    public static void onFragmentVisible(StageTraceRecyclerFragmentMixin mixin) {
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            TracePool.obtainWith$default(registry, null, null, 6, null).begin(KrnPageLoadTimeReport.BundleLoadTimes.USER_VISIBLE);
        }
    }

    public static void abortStage(StageTraceRecyclerFragmentMixin mixin) {
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // Aborts the registry's shared trace as a whole; no stage is named.
            TracePool.obtainWith$default(registry, null, null, 6, null).abort();
        }
    }

    public static void attachMixin(@NotNull StageTraceRecyclerFragmentMixin mixin, RecyclerFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // Attaches the trace to owner on first use. If another fragment already owns it, the
            // stub comes back and is discarded, but the AttachDecor is still pinned to the real
            // trace when none was before, because pinning comes before the owner check.
            TracePool.obtain(registry, owner, new AttachDecor());
            List<ServiceHolder.Decor> decors = mixin.getDecors();
            if (decors != null) {
                TracePool.obtainWith(registry, owner, decors);
            }
            io.reactivex.disposables.Disposable subscribe = owner.observeLazyInitEvent().subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o) {
                    Integer event = (Integer) o;
                    if (!PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")) {
                        // Event 1 calls mixin.onFragmentVisible and event 2 calls
                        // mixin.onFragmentHidden, so the mixin's implementations decide the stage
                        // work; null and other values do nothing.
                        if (event == null || event.intValue() != 1) {
                            if (event != null && event.intValue() == 2) {
                                mixin.onFragmentHidden();
                            }
                        } else {
                            mixin.onFragmentVisible();
                        }
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
            StageTraceRecyclerFragmentMixinKt.autoDispose(owner, subscribe);
        }
    }

    public static void onFeedResponse(@NotNull StageTraceRecyclerFragmentMixin mixin, Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // Only the first RunnableDecor pinned to this trace is kept, so later responses do not
            // replace it. The runnable ends READY when mixin.isReady() is true.
            TracePool.obtain(registry, null, new RunnableDecor(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    if (mixin.isReady()) {
                        TracePool.obtainWith$default(registry, null, null, 6, null).end(KrnPageLoadTimeReport.PageLoadTimes.READY);
                    }
                }
            })).begin(KrnPageLoadTimeReport.PageLoadTimes.RESPONSE);
            if (data instanceof HomeFeedResponse) {
                HomeFeedResponse response = (HomeFeedResponse) data;
                if (!CollectionUtils.isEmpty(response.mCostInfo)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Map<String, Long> mCostInfo = response.mCostInfo;
                    Intrinsics.checkNotNullExpressionValue(mCostInfo, "mCostInfo");
                    // each server-side cost becomes a stage ending its cost after now
                    for (Map.Entry<String, Long> entry : mCostInfo.entrySet()) {
                        String key = entry.getKey();
                        PageKeyedStage pageKeyedStage = new PageKeyedStage(key);
                        KrnPageLoadTimeReport.register(pageKeyedStage);
                        // All entries share one now, and begin gets it explicitly, so each stage
                        // lasts exactly its cost: {k=120} with now 1000 spans 1000 to 1120.
                        TracePool.obtainWith$default(registry, null, null, 6, null).begin(pageKeyedStage, currentTimeMillis);
                        TracePool.obtainWith$default(registry, null, null, 6, null).end(pageKeyedStage, ((Number) entry.getValue()).longValue() + currentTimeMillis);
                    }
                }
            }
            // Both post-response stages begin on the same trace after the cost stages; this method
            // only begins them.
            StageTrace trace = TracePool.obtainWith$default(registry, null, null, 6, null);
            trace.begin(KrnPageLoadTimeReport.BundleLoadTimes.POST_RESPONSE);
            trace.begin(KrnPageLoadTimeReport.BundleLoadTimes.POST_RESPONSE_EXTRA);
        }
    }

    public static void observePageChanges(@NotNull StageTraceRecyclerFragmentMixin mixin, RecyclerFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // FIRST_PAGE begins when observation starts, so the span runs from this call to the
            // first change that finds a page.
            TracePool.obtainWith$default(registry, null, null, 6, null).begin(KrnPageLoadTimeReport.PageLoadTimes.FIRST_PAGE);
            RecyclerAdapter adapter = owner.getAdapter();
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // Changes before a latest page exists leave the observer registered. The first
                    // change with a page ends FIRST_PAGE, reports the page and unregisters this
                    // observer directly inside the callback.
                    if (owner.getPageList().getLatestPage() != null) {
                        TracePool.obtainWith$default(registry, null, null, 6, null).end(KrnPageLoadTimeReport.PageLoadTimes.FIRST_PAGE);
                        Object latestPage = owner.getPageList().getLatestPage();
                        Intrinsics.checkNotNullExpressionValue(latestPage, "getLatestPage(...)");
                        mixin.onPageLoaded(latestPage);
                        adapter.unregisterAdapterDataObserver(this);
                    }
                }
            });
        }
    }

    /**
     * With isReady true, the READY runnable ends READY each time it runs, and a null registry
     * keeps every tracing helper here inert.
     */
    public static boolean isReady(StageTraceRecyclerFragmentMixin mixin) {
        return true;
    }

    @Nullable
    public static StageRegistry provideRegistry(StageTraceRecyclerFragmentMixin mixin) {
        return null;
    }

    @Nullable
    public static List provideDecors(StageTraceRecyclerFragmentMixin mixin) {
        return null;
    }
}
