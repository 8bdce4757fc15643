/*
 * Exercises the helpers in RecyclerStageTraceKt through Mixin, a plain implementation of
 * StageTraceRecyclerFragmentMixin that forwards each method to them and records delivered pages.
 * With a null registry, every helper leaves TracePool untouched. With a registry keyed
 * recycler-feed, attaching FeedFragment creates a pooled trace owned by the fragment. A feed
 * response's cost map then becomes timed stages, and the first adapter change records first_page.
 * Removing the fragment detaches the trace. FeedFragment's page list emits its own response
 * object, so the test controls what the helpers see.
 */
package com.velbeno.gifshow.page.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pager.PageList;
import paging.StaffListCallback;
import recycler.RecyclerAdapter;
import stagetrace.StageRegistry;

@RunWith(RobolectricTestRunner.class)
public class RecyclerStageTraceTest {

    /**
     * Holds no trace state of its own: its behaviour comes from the forwarded helpers, and pages
     * collects whatever onPageLoaded is handed.
     */
    static final class Mixin implements StageTraceRecyclerFragmentMixin {
        final StageRegistry registry;
        final List<Object> pages = new ArrayList<>();

        Mixin(StageRegistry registry) {
            this.registry = registry;
        }

        @Override public StageRegistry getRegistry() { return registry; }
        @Override public void onPageLoaded(@NonNull Object page) { pages.add(page); }
        @Override public boolean isReady() { return RecyclerStageTraceKt.isReady(this); }
        @Override public List<ServiceHolder.Decor> getDecors() { return RecyclerStageTraceKt.provideDecors(this); }
        @Override public void bindFragment(@NonNull RecyclerFragment<?> owner) { RecyclerStageTraceKt.attachMixin(this, owner); }
        @Override public void onFragmentHidden() { RecyclerStageTraceKt.onFragmentHidden(this); }
        @Override public void abortStage() { RecyclerStageTraceKt.abortStage(this); }
        @Override public void onFragmentVisible() { RecyclerStageTraceKt.onFragmentVisible(this); }
        @Override public void observePageChanges(@NonNull RecyclerFragment<?> owner) { RecyclerStageTraceKt.observePageChanges(this, owner); }
    }

    /** A feed list whose one page is the given response. */
    public static final class FeedFragment extends RecyclerFragment<QPhoto> {
        /**
         * The response that createObservable emits; a test fills its cost map before handing it to
         * onFeedResponse.
         */
        final HomeFeedResponse response = new HomeFeedResponse();
        final RecyclerAdapter<QPhoto> adapter = new RecyclerAdapter<QPhoto>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Blank views are enough here, because only the adapter's change notifications
                // matter.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        };
        /**
         * createObservable always emits the same response object, so a refresh delivers that fixed
         * page.
         */
        final StaffListCallback<HomeFeedResponse, QPhoto> pageList = new StaffListCallback<HomeFeedResponse, QPhoto>() {
            @Override
            public Observable<HomeFeedResponse> createObservable() {
                return Observable.just(response);
            }
        };

        @Override public RecyclerAdapter<QPhoto> getAdapter() { return adapter; }
        @Override public PageList<?, QPhoto> getPageList() { return pageList; }
    }

    @Test
    public void aNullRegistryLeavesEveryHelperWithoutEffect() {
        // Taking the pool size first proves nothing was added, whatever earlier tests left in the
        // shared static map.
        int before = TracePool.traceMap.size();
        // With a null registry, binding, visibility, page observation, a response and abort all
        // run without adding a trace to the pool.
        Mixin mixin = new Mixin(null);
        FeedFragment fragment = new FeedFragment();
        mixin.bindFragment(fragment);
        mixin.onFragmentVisible();
        mixin.observePageChanges(fragment);
        RecyclerStageTraceKt.onFeedResponse(mixin, new HomeFeedResponse());
        mixin.abortStage();
        assertEquals(before, TracePool.traceMap.size());
    }

    @Test
    public void aFeedPageTracesItsResponseCostsAndFirstPage() {
        // The lambda supplies the registry key recycler-feed, under which the trace is then looked
        // up in TracePool.traceMap.
        Mixin mixin = new Mixin(() -> "recycler-feed");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedFragment fragment = new FeedFragment();
        // Binding and observing happen before the fragment is attached, so the helpers are in
        // place when its lifecycle runs.
        mixin.bindFragment(fragment);
        mixin.observePageChanges(fragment);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        InternalTraceImpl trace = (InternalTraceImpl) TracePool.traceMap.get("recycler-feed");
        assertEquals(fragment, trace.getOwner());
        // The lazy init's start and end mark the page visible and then hidden.
        assertTrue(trace.stages.get("user_visible")[1] >= trace.stages.get("user_visible")[0]);

        // A server cost of 120 is stored as a stage whose end minus start equals 120, and the
        // stage name is registered with KrnPageLoadTimeReport.
        fragment.response.mCostInfo = Collections.singletonMap("server", 120L);
        RecyclerStageTraceKt.onFeedResponse(mixin, fragment.response);
        long[] server = trace.stages.get("server");
        assertEquals(120L, server[1] - server[0]);
        assertTrue(KrnPageLoadTimeReport.registeredStages.containsKey("server"));
        // The trace has its owner, so the response's ready check runs at once.
        assertTrue(trace.stages.get("ready")[1] >= 0);
        // An end of -1 is what a stage holds before it has ended, as first_page shows below by
        // going from -1 to a real time.
        assertEquals(-1L, trace.stages.get("post_response")[1]);

        assertEquals(-1L, trace.stages.get("first_page")[1]);
        // The listener copies the refreshed items into the adapter and notifies it; that
        // notification is what the page observer watches.
        fragment.pageList.dataListener = items -> {
            fragment.adapter.setList(items);
            fragment.adapter.notifyDataSetChanged();
        };
        fragment.pageList.refresh();
        // This extra notification is the second change that the following check relies on.
        fragment.adapter.notifyDataSetChanged();
        assertTrue(trace.stages.get("first_page")[1] >= 0);
        // The observer has gone after the first page: a second change reports nothing more.
        assertEquals(Collections.singletonList(fragment.response), mixin.pages);

        // Removing the fragment ends its lifecycle, which detaches the trace from its owner.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(trace.isAttached());
    }
}
