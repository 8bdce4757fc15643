/*
 * Wraps one list item's ListItemRootView in a FrameLayout that counts taps on the cell and fixes
 * its own height. dispatchTouchEvent marks a candidate click on ACTION_DOWN; any move or cancel
 * clears it, and an ACTION_UP within the long-press timeout increments the list view's cell click
 * count through the adapter's weak list view reference. Every event is still passed on to the
 * children. onMeasure picks one exact height from, in order, the bottom-loading setting, the
 * incoming height spec, or the first child's measured height.
 */
package kds.listadapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.kwai.kds.synclist.KdsSyncRenderListView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import uimanager.layout.DimensionUtils;

public class ListItemWrapperView extends FrameLayout {
    @Nullable
    public KdsListAdapter mKdsListViewAdapter;
    @Nullable
    public ListItemRootView mReactRootView;
    /**
     * When true, onMeasure sizes the wrapper from the root view's measured height, or from
     * mItemHeight if the root view is unmeasured.
     */
    public boolean mBottomLoadingFlag;
    /**
     * 用于点击事件优化
     */
    public boolean hasClickEvent;
    /**
     * clickX and clickY hold the ACTION_DOWN coordinates that ACTION_MOVE compares against.
     */
    public float clickX;
    public float clickY;
    public long actionDownTime;
    /**
     * Defaults to -1, and in this class is read only in the debug log of onMeasure.
     */
    public int position = -1;
    public int orientation = 1;
    /**
     * Height in dp that is converted to pixels in onMeasure. It is the footer height when the
     * bottom-loading flag is set and the root view has no measured height.
     */
    public float mItemHeight = 40.0F;

    public ListItemWrapperView(@NotNull Context context) {
        super(context);
    }

    public long getActionDownTime() {
        return actionDownTime;
    }

    public float getClickX() {
        return clickX;
    }

    public float getClickY() {
        return clickY;
    }

    public boolean getHasClickEvent() {
        return hasClickEvent;
    }

    public boolean getMBottomLoadingFlag() {
        return mBottomLoadingFlag;
    }

    public float getMItemHeight() {
        return mItemHeight;
    }

    @Nullable
    public KdsListAdapter getMKdsListViewAdapter() {
        return mKdsListViewAdapter;
    }

    @Nullable
    public ListItemRootView getMReactRootView() {
        return mReactRootView;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 分发事件，统计cell点击次数
     */
    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        // Any value from PatchProxy other than PatchProxyResult.class replaces the whole dispatch,
        // including the call to super.
        Object result = PatchProxy.applyOneRefs(ev, this, ListItemWrapperView.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (ev != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTouchState(true, System.currentTimeMillis(), ev.getX(), ev.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    // A click counts only if nothing cleared the state and the press was shorter
                    // than the long-press timeout. With a 500 ms timeout, a release after 200 ms
                    // counts and one after 600 ms does not.
                    if (getHasClickEvent() && System.currentTimeMillis() - getActionDownTime()
                            < ViewConfiguration.getLongPressTimeout()) {
                        KdsListAdapter adapter = getMKdsListViewAdapter();
                        // A true result from either PatchProxy check skips the increment.
                        if (adapter != null && !PatchProxy.applyVoid(adapter, KdsListAdapter.class, "47")) {
                            WeakReference<KdsSyncRenderListView> listViewRef = adapter.getListViewRef();
                            if (listViewRef != null) {
                                KdsSyncRenderListView listView = listViewRef.get();
                                if (listView != null
                                        && !PatchProxy.applyVoid(listView, KdsSyncRenderListView.class, "65")) {
                                    listView.setCellClickTimes(listView.getCellClickTimes() + 1);
                                }
                            }
                        }
                    }
                    // Resets after every up, counted or not, so the next gesture starts clean.
                    setTouchState(false, 0L, 0.0F, 0.0F);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Exact float comparison with no touch slop: any change in position, even
                    // sub-pixel, cancels the click.
                    if (getClickX() != ev.getX() || getClickY() != ev.getY()) {
                        setTouchState(false, 0L, 0.0F, 0.0F);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setTouchState(false, 0L, 0.0F, 0.0F);
                    break;
                default:
                    break;
            }
        }
        // Click tracking never consumes the event; children always receive it.
        return super.dispatchTouchEvent(ev);
    }

    public void setKdsListViewAdapter(@NotNull KdsListAdapter kdsListViewAdapter) {
        if (PatchProxy.applyVoidOneRefs(kdsListViewAdapter, this, ListItemWrapperView.class, "3")) {
            return;
        }
        setMKdsListViewAdapter(kdsListViewAdapter);
    }

    public void setActionDownTime(long actionDownTime) {
        this.actionDownTime = actionDownTime;
    }

    /**
     * 设置底部加载标记，用于onMeasure
     */
    public void setBottomLoadingFlag(boolean bloadingFlag) {
        if (PatchProxy.applyVoidBoolean(ListItemWrapperView.class, "4", this, bloadingFlag)) {
            return;
        }
        setMBottomLoadingFlag(bloadingFlag);
    }

    public void setClickX(float clickX) {
        this.clickX = clickX;
    }

    public void setClickY(float clickY) {
        this.clickY = clickY;
    }

    public void setHasClickEvent(boolean hasClickEvent) {
        this.hasClickEvent = hasClickEvent;
    }

    /**
     * 设置item高度
     */
    public void setItemHeight(int height) {
        if (PatchProxy.applyVoidInt(ListItemWrapperView.class, "6", this, height)) {
            return;
        }
        // The int height is stored as a float in dp.
        setMItemHeight(height);
    }

    public void setMBottomLoadingFlag(boolean mBottomLoadingFlag) {
        this.mBottomLoadingFlag = mBottomLoadingFlag;
    }

    public void setMItemHeight(float mItemHeight) {
        this.mItemHeight = mItemHeight;
    }

    public void setMKdsListViewAdapter(@Nullable KdsListAdapter mKdsListViewAdapter) {
        this.mKdsListViewAdapter = mKdsListViewAdapter;
    }

    public void setMReactRootView(@Nullable ListItemRootView mReactRootView) {
        this.mReactRootView = mReactRootView;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    /**
     * 设置ReactRootView
     */
    public void setReactRootView(@Nullable ListItemRootView rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, ListItemWrapperView.class, "5")) {
            return;
        }
        setMReactRootView(rootView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(ListItemWrapperView.class, "7", this, widthMeasureSpec, heightMeasureSpec)) {
            return;
        }
        // With a null root view, only the spec or the first child can set the height.
        FrameLayout reactRootView = getMReactRootView();
        int height = 0;

        //1. 设置底部loading的固定高度
        if (getMBottomLoadingFlag()) {
            if ((reactRootView != null ? reactRootView.getMeasuredHeight() : 0) <= 0) {
                // The dp-to-pixel result is rounded with rint, which rounds halves to even; for
                // example, 52.5 px becomes 52 and 53.5 px becomes 54.
                height = (int) (float) Math.rint(DimensionUtils.toPixelFromDip(getMItemHeight()));
            } else if (reactRootView != null) {
                height = reactRootView.getMeasuredHeight();
            }
        }

        //2. 设置自定义listView item预设的高度
        if (height == 0) {
            // The spec size is used whatever its mode, so a spec of size 0 falls through to the
            // child's height.
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }

        //3. 设置默认的子控件高度
        if (height == 0) {
            View child = getChildAt(0);
            // With no child, the height stays 0.
            height = child != null ? child.getMeasuredHeight() : 0;
        }

        if (KdsDebugConfig.INSTANCE.isEnabled() && reactRootView != null) {
            KdsListLog.logDebug("ListItemWrapperView::onMeasure position:" + getPosition() + " Height: " + height);
        }
        // The chosen height is passed down as an EXACTLY spec, which fixes the wrapper's height
        // and constrains the children to it.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * 更新触摸状态
     */
    public void setTouchState(boolean hasEvent, long time, float x, float y) {
        // The four-argument PatchProxy path is tried only when PatchProxy supports this class; if
        // it handles the call, no field is changed.
        if (PatchProxy.isSupport(ListItemWrapperView.class)
                && PatchProxy.applyVoidFourRefs(hasEvent, time, x, y, this, ListItemWrapperView.class, "2")) {
            return;
        }
        setHasClickEvent(hasEvent);
        setActionDownTime(time);
        setClickX(x);
        setClickY(y);
    }
}
