/*
 * Shows the real list once, in order and without wrapping, starting at page mStartIndex. Pages map
 * to list indices by subtracting mStartIndex, and list indices map back to pages by adding it.
 * calculateCount switches to a fixed 100000 pages once mStartIndex is positive, which keeps the
 * shifted block inside the page range. After items are added, the Groot view pager is asked to
 * refresh its target bound, and keepPosition announces the data change before it jumps pages.
 */
package app.feed.smooth;

import com.kwai.library.groot.framework.viewpager.constant.GrootTargetBoundUpdatedType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import logging.PagerLog;

import paging.loader.JalraTraParams;

import holder.ServiceHolder;

public class GrootNormalPagerAdapter extends LoadMoreAdapter {
    public GrootNormalPagerAdapter(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fm, @androidx.annotation.NonNull ServiceHolder<QPhoto> loopHelper) {
        super(fm, loopHelper);
    }

    @Override
    public int calculateCount() {
        Object result = PatchProxy.apply(this, GrootNormalPagerAdapter.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // With mStartIndex 0 and 12 items there are 12 pages; any positive start gives 100000.
        return mStartIndex > 0 ? 100000 : getRealCount();
    }

    @Override
    public int getInitStartIndex() {
        return 0;
    }

    @Override
    public int getFirstPosition() {
        return mStartIndex;
    }

    @Override
    public int getLastPosition() {
        Object result = PatchProxy.apply(this, GrootNormalPagerAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // For example, a start of 10 with 12 items makes page 21 the last one.
        return getFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getRealPosition(int position) {
        // Pages outside the block give negative or too-large indices; getPageWidth in
        // LoadMoreAdapter checks this range before it uses the scaler.
        return position - mStartIndex;
    }

    @Override
    public int convertItemPosition(int position) {
        return position + mStartIndex;
    }

    @Override
    public void addItems(@androidx.annotation.NonNull List<QPhoto> photos) {
        if (PatchProxy.applyVoidOneRefs(photos, this, GrootNormalPagerAdapter.class, "3")) {
            return;
        }
        super.addItems(photos);
        // Called after super.addItems, so the bound update sees the larger list.
        mViewPager.updateTargetBound(GrootTargetBoundUpdatedType.ON_SCROLL_END);
    }

    @Override
    public void logReplaceFeed(@androidx.annotation.NonNull JalraTraParams<?, QPhoto> jalraTraParams,  QPhoto qPhoto, int newRefer, int i, boolean shouldUpdate) {
        if (PatchProxy.isSupport(GrootNormalPagerAdapter.class) && PatchProxy.applyVoid(new Object[]{jalraTraParams, qPhoto, Integer.valueOf(newRefer), Integer.valueOf(i), Boolean.valueOf(shouldUpdate)}, this, GrootNormalPagerAdapter.class, "4")) {
            return;
        }
        super.logReplaceFeed(jalraTraParams, qPhoto, newRefer, i, shouldUpdate);
        // Updated even when the check below ends the method early.
        pageSource = newRefer;
        if (jalraTraParams.getCount() <= 0) {
            return;
        }
        List<QPhoto> newItems = jalraTraParams.getItems();
        setItems(newItems);
        notifyItemsUpdated(shouldUpdate);
        updateFragmentPageState(newRefer);
        notifyDataSetChanged();
    }

    @Override
    public void keepPosition(boolean shouldUpdate, int p) {
        if (PatchProxy.applyVoidBooleanInt(GrootNormalPagerAdapter.class, "6", this, shouldUpdate, p)) {
            return;
        }
        // The reverse of LoadMoreAdapter's order: the data change is announced first, so
        // setCurrentItem runs against the updated page count.
        notifyDataSetChanged();
        if (shouldUpdate) {
            PagerLog.log("KwaiGrootNormalPagerAdapter", "keepPosition = " + p);
            mViewPager.setCurrentItem(p, false, true);
        }
    }
}
