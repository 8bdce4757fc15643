/*
 * Tests KdsSyncRenderListView against a test React host whose context records emitted events as
 * name@tag. setUp registers a page under id 1 in ReactInstanceProvider that hands out a
 * ReactInstanceManager over that context. It then builds the list for bundle "bundle", component
 * "List" and page 1, with view id 5, and tearDown unregisters the page. The cases cover
 * pull-to-refresh, scroll events with the bottom loading cell, how updateData reports changed and
 * inserted positions, picking a recycled holder by node, and trimming the header's cached views.
 * The helpers build shadow-node trees of cells with fixed size.
 */
package com.kwai.kds.synclist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.list3.RenderViewRecycler;
import app.list3.ViewCacheExtension;
import kds.listadapter.CellViewHolder;
import kds.listadapter.ListItemWrapperView;
import krncontext.PageContext;
import krncontext.ReactInstanceProvider;
import uimanager.layout.NodeWrapper;
import uimanager.layout.NodeWrapperMap;
import uimanager.layout.ShadowNode;
import uimanager.layout.ThemedReactContext;

import testing.ReactHost;

@RunWith(RobolectricTestRunner.class)
public class KdsSyncRenderListViewTest {
    private static final int LIST_TAG = 5;
    /**
     * Filled by the host context; JUnit makes a new test instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private ThemedReactContext context;
    private KdsSyncRenderListView listView;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext appContext = ReactHost.context(events);
        ReactInstanceManager manager = new ReactInstanceManager(appContext);
        // Registered under id 1, the same id passed as the list's last constructor argument below.
        ReactInstanceProvider.register(1, new ReactInstanceProvider.Page(new PageContext() {
            @Override
            public ReactInstanceManager getReactInstanceManager() {
                return manager;
            }
        }, null, null, null));
        context = new ThemedReactContext(appContext, app);
        listView = new KdsSyncRenderListView(context, "bundle", "List", 1);
        listView.setId(LIST_TAG);
    }

    @After
    public void tearDown() {
        // Removes the id-1 registration so it does not carry into other tests.
        ReactInstanceProvider.unregister(1);
    }

    @Test
    public void startPullRefreshSendsOnPullRefreshOnceAndStopEndsTheSpinner() {
        listView.setEnablePullRefresh(true);
        listView.startPullRefresh();
        // A second start while already refreshing must not send another event.
        listView.startPullRefresh();

        // Exactly one onPullRefresh, addressed to the list's tag.
        assertEquals(Collections.singletonList("onPullRefresh@" + LIST_TAG), events);
        assertTrue(listView.getMRefreshLayout().isRefreshing());
        listView.stopPullRefresh();
        assertFalse(listView.getMRefreshLayout().isRefreshing());
    }

    @Test
    public void scrollingToTheEndSendsScrollStartReachedEndAndScrollEnd() {
        // A UI manager with one RCTView manager that creates FrameLayouts, the view class every
        // cell from cells uses.
        UIManagerModule ui = new UIManagerModule(Collections.singletonList(new ViewGroupManager<FrameLayout>() {
            @Override public String getName() { return "RCTView"; }
            @Override protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
                return new FrameLayout(reactContext);
            }
        }));
        // The adapter and its helper both get this UI manager so cell views come from it.
        listView.getMKdsListViewAdapter().setUiManagerModule(ui);
        listView.getMKdsListViewAdapter().getHelper().uiManager = ui;
        // Registers the list with the UI manager under tag 5.
        ui.addView(LIST_TAG, LIST_TAG, listView);
        listView.setLayoutManager(Arguments.makeNativeMap(new HashMap<>()));
        listView.setImageLoadPauseOnScrolling(false);
        listView.setEnableOnScrollStart(true);
        listView.setEnableOnScrollEnd(true);
        listView.setEnableBottomLoadingView(true);
        // The first element lists the positions to update and the second gives the new count:
        // positions 0 to 19 with a count of 20 over a 20-cell tree.
        listView.updateData(Arguments.makeNativeArray(new Object[] {range(20), 20}), cells(20), new NodeWrapperMap());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactRootView reactRoot = new ReactRootView(context);
        // A list 1000 px tall over 100 px cells fits ten cells, which the check after the idle
        // expects.
        reactRoot.addView(listView, new FrameLayout.LayoutParams(1080, 1000));
        activity.setContentView(reactRoot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, listView.getRecycleView().getChildCount());

        listView.scrollToEnd(Arguments.makeNativeArray(new Object[] {true}));
        // Three seconds of main-looper time let the smooth scroll and any delayed end-of-scroll
        // work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Per-frame scrolling and visibility events depend on timing, so only start, reached-end
        // and end are compared, in order.
        events.removeIf(event -> event.startsWith("onScrolling") || event.startsWith("onVisibleChange"));
        assertEquals(Arrays.asList("onScrollStart@5", "onReachedEnd@5", "onScrollEnd@5"), events);
        assertTrue(listView.getMKdsListViewAdapter().getBottomLoadingShown());
        // 20 cells plus the bottom loading cell give 21 items.
        assertEquals(21, listView.getMKdsListViewAdapter().getItemCount());
    }

    @Test
    public void anUpdateNamingCellsPastTheEndReportsThemInserted() {
        // Starts from two cells at positions 0 and 1.
        listView.updateData(Arguments.makeNativeArray(new Object[] {range(2), 2}), cells(2), new NodeWrapperMap());
        List<String> changes = new ArrayList<>();
        listView.getMKdsListViewAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { changes.add("changed " + start); }
            @Override public void onItemRangeInserted(int start, int count) { changes.add("inserted " + start); }
        });
        // Positions 1 and 3 with a new count of 4: position 1 already exists and is reported
        // changed, while position 3 and the gap position 2 lie past the old end and are each
        // reported inserted. Position 0 is not named and produces no change.
        listView.updateData(Arguments.makeNativeArray(new Object[] {Arrays.asList(1, 3), 4}), cells(4), new NodeWrapperMap());

        assertEquals(Arrays.asList("changed 1", "inserted 2", "inserted 3"), changes);
        assertEquals(4, listView.getMKdsListViewAdapter().getItemCount());
    }

    @Test
    public void recycledViewPoolPicksTheHolderOfTheRequestedNode() {
        NodeWrapper root = cells(2);
        listView.getMKdsListViewAdapter().setRootNodeWrapper(root);
        // Both objects hold the list weakly; the pool is built over the extension whose target
        // position is set below.
        ViewCacheExtension extension = new ViewCacheExtension(new WeakReference<>(listView));
        RenderViewRecycler pool = new RenderViewRecycler(new WeakReference<>(listView), extension);
        CellViewHolder second = holder(root.getChildAt(1).getShadowNode());
        CellViewHolder first = holder(root.getChildAt(0).getShadowNode());
        pool.putRecycledView(second);
        pool.putRecycledView(first);

        // With the target set to position 1, the pool must return the holder built for the node at
        // index 1, not the other one.
        extension.setTargetPosition(1);
        assertSame(second, pool.getRecycledView(second.getItemViewType()));
        // An unknown view type yields null rather than some other holder.
        assertNull(pool.getRecycledView(7));
    }

    @Test
    public void relayoutDropsEveryCachedStickyViewButTheFirstHeaderChild() {
        FrameLayout header = listView.getMHeaderViewLayout();
        for (int i = 0; i < 4; i++) {
            header.addView(new ListItemWrapperView(context));
        }
        // Four wrapper views sit in the header; after relayout only the first remains.
        listView.relayoutRefreshLayout();
        assertEquals(1, header.getChildCount());
    }

    private CellViewHolder holder(ShadowNode<?> node) {
        // A holder around a fresh wrapper view and the given node; the other arguments are null,
        // false or 0.
        return new CellViewHolder(null, new ListItemWrapperView(context), false, 0, node, false, 0, false);
    }

    /**
     * Positions 0 to count-1, i.e. every cell of a freshly built tree.
     */
    private static List<Object> range(int count) {
        List<Object> positions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            positions.add(i);
        }
        return positions;
    }

    /** The list's shadow node with cells of 100 px, tags 100, 101, ... */
    private NodeWrapper cells(int count) {
        ShadowNode<ShadowNode<?>> list = new ShadowNode<>();
        // The root node carries the list's tag 5.
        list.setReactTag(LIST_TAG);
        NodeWrapper root = new NodeWrapper(list);
        for (int i = 0; i < count; i++) {
            ShadowNode<ShadowNode<?>> cell = new ShadowNode<>();
            // Cell tags start at 100 so they never collide with the list's tag.
            cell.setReactTag(100 + i);
            cell.setRootTag(LIST_TAG);
            cell.setViewClass("RCTView");
            cell.setThemedContext(context);
            // Width 1080 and height 100 are the last two arguments; the other layout values are 0.
            cell.setLayout(0, 0, 0, 0, 1080, 100);
            root.addChild(new NodeWrapper(cell));
        }
        return root;
    }
}
