/*
 * Declares what a tree node that pages through child tabs offers. Children can be selected by id,
 * index, position or nested id pair, and tab items can be set, appended or rebuilt from node ids
 * with a factory. Callers can register tree, page and tab listeners. It also exposes the pager
 * controller and the state, cache, gesture, header and indicator objects. The select methods
 * report their outcome as a boolean and take an optional ExtParams. PagerListenerKt builds its
 * helpers on getPagerController, selectIndex and selectChild.
 */
package calrario.tree;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.view.ScrollStrategy;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.event4.ContainerEventGroup;
import app.event4.TabListener;

import eventbus.EventBus2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import selection.ExtParams;
import selection.SelectionEvent;

import state.IndicatorHost;
import state.StateManager;

import tabitem.TabItem;

import viewstate.CacheManager;
import viewstate.HeaderInfo;
import viewstate.ViewStateHolder;

public interface CalraRioContainer extends CalraRioTree {
    boolean selectNode(@NotNull NodeId nodeId, @Nullable ExtParams extParams);

    float getScrollOffset();

    @Nullable
    String getTitle();

    void setBackground(@Nullable Drawable drawable);

    void setBottomOffset(int bottomOffset);

    void setSwipeEnabled(boolean enabled);

    /**
     * The factory turns each NodeId in nodeIds into the TabItem shown for it.
     */
    void updateChildren(int i, int i2, @NotNull List<NodeId> nodeIds, @NotNull Function1<? super NodeId, TabItem> factory);

    void setScrollStrategy(@Nullable ScrollStrategy scrollStrategy);

    @Nullable
    Rect getVisibleRect();

    void addListener(@NotNull TreeListener treeListener);

    void setTabItems(@NotNull List<TabItem> tabItems);

    void appendTabItems(@NotNull List<TabItem> tabItems);

    boolean selectChild(@NotNull NodeId nodeId, boolean z, @Nullable ExtParams extParams);

    boolean selectPosition(int position, @Nullable ExtParams extParams);

    void removeListener(@NotNull TreeListener treeListener);

    boolean selectIndex(int index, boolean z, @Nullable ExtParams extParams);

    @Nullable
    Fragment getPrimaryFragment();

    void addPageListener(@NotNull ViewPager.OnPageChangeListener listener);

    boolean isCurrent(@NotNull NodeId nodeId);

    /**
     * PagerListenerKt adds and removes page and tab listeners through this object, in one case by
     * editing its tabListeners list directly.
     */
    @NotNull
    ContainerEventGroup getPagerController();

    @NotNull
    StateManager getStateManager();

    void removePageListener(@NotNull ViewPager.OnPageChangeListener listener);

    @Nullable
    Fragment getCurrentFragment();

    @NotNull
    CacheManager getCacheManager();

    @NotNull
    ViewStateHolder getGestureState();

    @NotNull
    HeaderInfo getHeaderInfo();

    int getCurrentPosition();

    void addTab(@NotNull TabItem tabItem);

    @NotNull
    EventBus2<SelectionEvent> getTabEventBus();

    void setTabOffscreenLimit(int limit);

    @NotNull
    IndicatorHost getIndicator();

    void registerTabListener(@NotNull TabListener tabListener);

    void setTabAt(int position, @NotNull TabItem tabItem);

    /**
     * The factory maps each NodeId in nodeIds to its TabItem.
     */
    void setTabsWithFactory(@NotNull List<NodeId> nodeIds, @NotNull Function1<? super NodeId, TabItem> factory);

    void unregisterTabListener(@NotNull TabListener tabListener);

    @NotNull
    CalraRioTree getChildTree();

    boolean selectNested(@NotNull NodeId nodeId, @NotNull NodeId childId, boolean z, @Nullable ExtParams extParams);
}
