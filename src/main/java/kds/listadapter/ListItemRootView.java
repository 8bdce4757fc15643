/*
 * Makes a React Native root view act as one list item. It keeps a link to its list adapter, a list
 * view id, a position and a bundle id. When its root tag is set, it reports the tag and the bundle
 * id to KRNComponentHelp through the current bridge. While the adapter's list view reports
 * scrolling, it intercepts touch events so children do not get them. When mNeedListenChildLayout
 * is set, it resizes itself to the vertical extent of its children whenever an added child's
 * layout changes.
 */
package kds.listadapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.kwai.kds.synclist.KdsSyncRenderListView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import nc.TouchEventHelper;
import componenthelp.KRNComponentHelp;

public class ListItemRootView extends ReactRootView {
    /**
     * Adapter that owns this item. While it is null, onInterceptTouchEvent never intercepts and
     * falls back to the default behaviour.
     */
    @Nullable
    public KdsListAdapter kdsAdapter;
    public int kdsListViewId;
    public boolean mNeedListenChildLayout;
    public boolean mHasBeenStarted;
    /**
     * Defaults to -1 until setPosition is called. In this class it is read only for debug logging.
     */
    public int position = -1;
    @NotNull
    public String currentBundleId = "";

    public ListItemRootView(@NotNull Context context) {
        super(context);
    }

    @NotNull
    public String getCurrentBundleId() {
        return currentBundleId;
    }

    @Nullable
    public KdsListAdapter getKdsAdapter() {
        return kdsAdapter;
    }

    public int getKdsListViewId() {
        return kdsListViewId;
    }

    public boolean getMHasBeenStarted() {
        return mHasBeenStarted;
    }

    public boolean getMNeedListenChildLayout() {
        return mNeedListenChildLayout;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void setRootViewTag(int rootViewTag) {
        // If PatchProxy reports that it handled the call, the method returns without setting the
        // tag.
        if (PatchProxy.applyVoidInt(ListItemRootView.class, "3", this, rootViewTag)) {
            return;
        }
        super.setRootViewTag(rootViewTag);
        // Any null link in the chain (instance manager, current context, bridge) skips the
        // notification, but the tag is still applied by super.
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if (reactInstanceManager != null) {
            ReactContext context = reactInstanceManager.getCurrentReactContext();
            if (context != null) {
                CatalystInstance bridge = context.getCatalystInstance();
                if (bridge != null) {
                    KRNComponentHelp.getInstance().onRootViewTagSet(bridge, rootViewTag, getCurrentBundleId());
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
        // Any value from PatchProxy other than PatchProxyResult.class is returned as the
        // interception result.
        Object result = PatchProxy.applyOneRefs(ev, this, ListItemRootView.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        KdsListAdapter adapter = getKdsAdapter();
        if (adapter != null) {
            // 列表滚动中时拦截子控件的触摸事件
            boolean scrolling;
            // The adapter-level PatchProxy result is tried first. Without one, scrolling is found
            // by walking adapter, then weak list view reference, then scroll listener.
            Object adapterResult = PatchProxy.apply(adapter, KdsListAdapter.class, "4");
            if (adapterResult != PatchProxyResult.class) {
                scrolling = (Boolean) adapterResult;
            } else {
                scrolling = false;
                // A missing reference or a list view that has been collected leaves scrolling
                // false, so the touch goes to normal dispatch.
                WeakReference<KdsSyncRenderListView> listViewRef = adapter.getListViewRef();
                if (listViewRef != null) {
                    KdsSyncRenderListView listView = listViewRef.get();
                    if (listView != null) {
                        Object listViewResult = PatchProxy.apply(listView, KdsSyncRenderListView.class, "19");
                        if (listViewResult != PatchProxyResult.class) {
                            scrolling = (Boolean) listViewResult;
                        } else {
                            KdsScrollListener scrollListener = listView.getMKdsScrollListener();
                            // A list view with no scroll listener throws NullPointerException here
                            // rather than counting as not scrolling.
                            Objects.requireNonNull(scrollListener);
                            Object listenerResult = PatchProxy.apply(scrollListener, KdsScrollListener.class, "39");
                            scrolling = listenerResult != PatchProxyResult.class
                                    ? ((Boolean) listenerResult).booleanValue()
                                    : scrollListener.isScrolling();
                        }
                    }
                }
            }
            if (scrolling) {
                // Returning true takes the gesture away from the children. TouchEventHelper is
                // told about the gesture first.
                TouchEventHelper.notifyNativeGestureStarted(this, ev);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onViewAdded(@Nullable View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ListItemRootView.class, "4")) {
            return;
        }
        super.onViewAdded(view);
        if (view != null) {
            // 子控件布局变化时同步根视图高度
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                        int oldTop, int oldRight, int oldBottom) {
                    if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoid(new Object[]{v,
                            Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right),
                            Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop),
                            Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}, this, getClass(), "1")) {
                        return;
                    }
                    // The flag is read on every layout change, so toggling it takes effect without
                    // re-adding children.
                    if (ListItemRootView.this.getMNeedListenChildLayout()) {
                        int childCount = ListItemRootView.this.getChildCount();
                        int maxH = 0;
                        // Both bounds start at 0, so minH only goes below 0 for a child with a
                        // negative top. For example, children spanning [0,120] and [-10,80] give
                        // minH -10, maxH 120 and newHeight 130.
                        int minH = 0;
                        for (int i = 0; i < childCount; i++) {
                            View viewItem = ListItemRootView.this.getChildAt(i);
                            int itemTop = viewItem.getTop();
                            int itemBottom = viewItem.getBottom();
                            if (itemTop < minH) {
                                minH = itemTop;
                            }
                            if (itemBottom > maxH) {
                                maxH = itemBottom;
                            }
                        }
                        int newHeight = maxH - minH;
                        // A change of 1 px or less is ignored; at height 100 a new height of 101
                        // does nothing, while 103 triggers a resize. No children or zero extent
                        // gives newHeight 0, and nothing changes.
                        if (newHeight > 0 && Math.abs(newHeight - ListItemRootView.this.getHeight()) > 1) {
                            // Width stays the current width. The view is laid out with top at minH
                            // and bottom at minH + newHeight, so the example above gives
                            // layout(left, -10, right, 120).
                            ListItemRootView.this.setMeasuredDimension(
                                    ListItemRootView.this.getRight() - ListItemRootView.this.getLeft(), newHeight);
                            ListItemRootView.this.layout(ListItemRootView.this.getLeft(), minH,
                                    ListItemRootView.this.getRight(), newHeight + minH);
                        }
                        // Debug-only dump of the position, the root's bounds and size, and the
                        // changed child's bounds and size.
                        if (KdsDebugConfig.INSTANCE.isEnabled()) {
                            int rootPosition = ListItemRootView.this.getPosition();
                            int rootBottom = ListItemRootView.this.getBottom();
                            int rootWidth = ListItemRootView.this.getWidth();
                            int rootHeight = ListItemRootView.this.getHeight();
                            String simpleName = v.getClass().getSimpleName();
                            KdsListLog.logDebug("ListItemRootView onViewAdded \np: " + rootPosition + " [" + left
                                    + " " + top + " " + right + " " + rootBottom + "] size(" + rootWidth + " "
                                    + rootHeight + ") \nc: " + simpleName + " [" + v.getLeft() + " " + v.getTop()
                                    + " " + v.getRight() + " " + v.getBottom() + "] \nsize(" + v.getWidth() + " "
                                    + v.getHeight() + ") rootView (" + ListItemRootView.this.getMeasuredWidth()
                                    + ", " + ListItemRootView.this.getMeasuredHeight() + ")");
                        }
                    }
                }
            });
        }
    }

    public void setCurrentBundleId(@NotNull String currentBundleId) {
        // Returns early when PatchProxy handles the call, leaving the old bundle id in place.
        if (PatchProxy.applyVoidOneRefs(currentBundleId, this, ListItemRootView.class, "1")) {
            return;
        }
        this.currentBundleId = currentBundleId;
    }

    public void setKdsAdapter(@Nullable KdsListAdapter kdsAdapter) {
        this.kdsAdapter = kdsAdapter;
    }

    public void setKdsListViewId(int kdsListViewId) {
        this.kdsListViewId = kdsListViewId;
    }

    public void setMHasBeenStarted(boolean mHasBeenStarted) {
        this.mHasBeenStarted = mHasBeenStarted;
    }

    public void setMNeedListenChildLayout(boolean mNeedListenChildLayout) {
        this.mNeedListenChildLayout = mNeedListenChildLayout;
    }

    public void setPosition(int pos) {
        position = pos;
    }
}
