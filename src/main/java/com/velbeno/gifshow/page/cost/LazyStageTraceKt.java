/*
 * Static helpers behind StageTraceSlideFragmentMixin that record page-load stages on the one trace
 * TracePool keeps for the mixin's registry. resetStage begins FIRST_PAGE and the observer from
 * observeAdapter ends it on the first adapter change that finds a latest page, so resetStage has
 * to run first. attachMixin binds the trace to the fragment and maps lazy-init events to
 * USER_VISIBLE, and onFeedResponse begins RESPONSE and records server cost entries. Each tracing
 * helper returns without effect when getRegistry() is null.
 */
package com.velbeno.gifshow.page.cost;

import android.database.DataSetObserver;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pager.PageList;

import stagedecor.AttachDecor;
import stagedecor.RunnableDecor;

import stagetrace.StageRegistry;

import util.CollectionUtils;
import util.FeatureUtil;

public final class LazyStageTraceKt {
    public static void resetStage(StageTraceSlideFragmentMixin mixin) {
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // obtainWith$default ignores its extra arguments, so this reaches the registry's
            // shared trace with no owner check and no decors pinned.
            TracePool.obtainWith$default(registry, null, null, 6, null).begin(KrnPageLoadTimeReport.PageLoadTimes.FIRST_PAGE);
        }
    }

    public static void attachMixin(@NotNull StageTraceSlideFragmentMixin mixin, LazyInitSupportedFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // Pins an AttachDecor and attaches the trace to owner if it has no owner yet; a trace
            // bound to another owner yields the stub, and the result is discarded here.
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
                        // Event 1 begins USER_VISIBLE and event 2 ends it; null and other values
                        // are ignored. The registry is read again when the event arrives.
                        if (event == null || event.intValue() != 1) {
                            if (event != null && event.intValue() == 2) {
                                StageRegistry registry2 = mixin.getRegistry();
                                if (registry2 != null) {
                                    TracePool.obtainWith$default(registry2, null, null, 6, null).end(KrnPageLoadTimeReport.BundleLoadTimes.USER_VISIBLE);
                                }
                            }
                        } else {
                            StageRegistry registry2 = mixin.getRegistry();
                            if (registry2 != null) {
                                TracePool.obtainWith$default(registry2, null, null, 6, null).begin(KrnPageLoadTimeReport.BundleLoadTimes.USER_VISIBLE);
                            }
                        }
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
            StageTraceRecyclerFragmentMixinKt.autoDispose(owner, subscribe);
        }
    }

    public static void onFeedResponse(@Nullable StageTraceSlideFragmentMixin mixin, Object data) {
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            // The RunnableDecor is pinned only if no RunnableDecor is pinned on this trace yet, so
            // on a later response the new runnable is dropped and the first one stays. It ends
            // READY only when mixin.isReady() is true.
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
            // Only a HomeFeedResponse with a non-empty mCostInfo adds cost stages; other data only
            // begins RESPONSE.
            if (data instanceof HomeFeedResponse) {
                HomeFeedResponse response = (HomeFeedResponse) data;
                if (!CollectionUtils.isEmpty(response.mCostInfo)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Map<String, Long> mCostInfo = response.mCostInfo;
                    Intrinsics.checkNotNullExpressionValue(mCostInfo, "mCostInfo");
                    for (Map.Entry<String, Long> entry : mCostInfo.entrySet()) {
                        String key = entry.getKey();
                        // Each key gets a fresh stage that is registered before use. begin passes
                        // no time, while end is now plus the cost: cost 120 with now 1000 ends at
                        // 1120.
                        LazyKeyedStage lazyKeyedStage = new LazyKeyedStage(key);
                        KrnPageLoadTimeReport.register(lazyKeyedStage);
                        TracePool.obtainWith$default(registry, null, null, 6, null).begin(lazyKeyedStage);
                        TracePool.obtainWith$default(registry, null, null, 6, null).end(lazyKeyedStage, ((Number) entry.getValue()).longValue() + currentTimeMillis);
                    }
                }
            }
        }
    }

    public static void observeAdapter(@NotNull StageTraceSlideFragmentMixin mixin, @NotNull androidx.viewpager.widget.PagerAdapter adapter, PageList pageList) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(pageList, "pageList");
        StageRegistry registry = mixin.getRegistry();
        if (registry != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                // notified stops onChanged calls that arrive before the posted
                // DataSetObserverUnregisterTask runs from ending FIRST_PAGE and calling
                // onDataLoaded a second time.
                public boolean notified;

                @Override
                public void onChanged() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    if (notified) {
                        return;
                    }
                    // Changes before a latest page exists are ignored, and the observer stays
                    // registered.
                    if (pageList.getLatestPage() != null) {
                        TracePool.obtainWith$default(registry, null, null, 6, null).end(KrnPageLoadTimeReport.PageLoadTimes.FIRST_PAGE);
                        mixin.onDataLoaded(pageList.getLatestPage());
                        notified = true;
                        // unregistering is deferred, not done inside the change callback
                        FeatureUtil.runOnUiThread(new DataSetObserverUnregisterTask(adapter, this));
                    }
                }
            });
        }
    }

    /**
     * With isReady always true, the READY runnable ends READY whenever it runs.
     */
    public static boolean isReady(StageTraceSlideFragmentMixin mixin) {
        return true;
    }

    /**
     * A null registry makes every tracing helper in this class a no-op.
     */
    @Nullable
    public static StageRegistry provideRegistry(StageTraceSlideFragmentMixin mixin) {
        return null;
    }

    @Nullable
    public static List provideDecors(StageTraceSlideFragmentMixin mixin) {
        return null;
    }
}
