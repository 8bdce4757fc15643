/*
 * Shows a feed of QPhoto items as 100000 virtual pages that loop over the real list, with page
 * 50000 as the first anchor (mStartIndex) mapped to item 0. getRealPosition and
 * convertItemPosition use modulo arithmetic around mStartIndex to move between pages and list
 * indices, so every mapping depends on that shared field. setItems and updateFeed handle
 * PlaceholderEntity items: a list that is too short is padded with two placeholders, and in a
 * longer list the placeholders are moved to the tail. updateFeed also moves mStartIndex so the
 * selected photo stays on the page now on screen, and getLastPosition leaves out the placeholder
 * pages unless reversed is set.
 */
package app.feed.smooth;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import util.CollectionUtils;

import entity.PlaceholderEntity;

import java.util.ArrayList;
import java.util.List;

import logging.PagerLog;

import paging.loader.JalraTraParams;

import holder.ServiceHolder;

/**
 *  循环翻页的 adapter, 数据不足 3 条时补充两个占位项
 * */
public class DynamicLoopPagerAdapter extends LoadMoreAdapter {

    /**
     * When true, the first and last positions cover the whole virtual range (0 to getCount() - 1)
     * instead of being measured from mStartIndex.
     */
    public boolean reversed;
    public DynamicLoopPagerAdapter(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fm, @androidx.annotation.NonNull ServiceHolder<QPhoto>  loopHelper) {
        super(fm, loopHelper);
    }

    @Override
    public int calculateCount() {
        // A fixed virtual size that does not depend on the list length; LoadMoreAdapter.getCount
        // reports it unless the list is empty and the count switch is on.
        return 100000;
    }

    @Override
    public int getInitStartIndex() {
        // Half of the virtual count, so about 50000 pages of looping are available in each
        // direction from the first anchor.
        return 50000;
    }

    @Override
    public int getFirstPosition() {
        if (reversed) {
            return 0;
        }
        return mStartIndex;
    }

    @Override
    public int getLastPosition() {
        // When the PatchProxy hook returns anything other than PatchProxyResult.class, that value
        // is returned in place of the body; the other PatchProxy checks in this class work the
        // same way.
        Object result = PatchProxy.apply(this, DynamicLoopPagerAdapter.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        if (reversed) {
            return getCount() -1;
        }
        // The placeholders sit at the tail of the list, so they are subtracted from the base last
        // page; for example, a base of 50004 with two placeholders gives 50002.
        int ret = super.getLastPosition() ;
        int count = getAdCount();
        return ret - count;
    }

    /**
     * Walks every real item on each call, skips null slots and counts the ones whose entity is a
     * PlaceholderEntity.
     */
    private int getAdCount() {
        Object result = PatchProxy.apply(this, DynamicLoopPagerAdapter.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        int count = 0;
        for (int i = 0; i < getRealCount(); i++) {
            QPhoto photo = getItemAt(i);
            if (photo == null) {
                continue;
            }
            if (photo.mEntity instanceof PlaceholderEntity) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getRealPosition(int position) {
        Object result = PatchProxy.applyInt(DynamicLoopPagerAdapter.class, "1", this, position);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        PagerLog.log("DynamicLoopPagerAdapter", "getRealPosition, position = " + position + " getRealCount = " + getRealCount() + " mStartIndex = " + mStartIndex);
        int ret;
        // With an empty list the result is 0, which avoids a modulo by zero.
        if (getRealCount() == 0) {
            ret = 0;
        } else {
            if (position < mStartIndex) {
                // Pages before the anchor count backwards from the end of the list; with 5 items
                // and mStartIndex 50000, page 49998 gives 5 - 2 % 5 = 3.
                ret = getRealCount() - (mStartIndex - position) % getRealCount();
                // An exact multiple of the list length behind the anchor would give
                // getRealCount(); for example, page 49995 gives 5 - 0 = 5, so it is wrapped to 0.
                if (ret == getRealCount()) { ret = 0; }
            } else {
                // Pages at or after the anchor count forwards; with 5 items, page 50007 gives 7 %
                // 5 = 2.
                ret =  (position - mStartIndex) % getRealCount();
            }
        }
        PagerLog.log("DynamicLoopPagerAdapter", "getRealPosition, result = " + ret);
        return ret;
    }

    @Override
    public int convertItemPosition(int position) {
        Object patchResult = PatchProxy.applyInt(DynamicLoopPagerAdapter.class, "2", this, position);
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // Places the list index inside the block that starts at mStartIndex; with 5 items, index 7
        // maps to mStartIndex + 2.
        int result = mStartIndex + position % getRealCount();
        PagerLog.log("DynamicLoopPagerAdapter", "convertItemPosition, position = " + position + " getRealCount = " + getRealCount() + " mStartIndex = " + mStartIndex + " result = " + result);
        return result;
    }

    @Override
    public int convertItemPosition(int position, @androidx.annotation.NonNull List<QPhoto> newItems) {
        Object patchResult = PatchProxy.applyIntObject(DynamicLoopPagerAdapter.class, "3", this, position, newItems);
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        PagerLog.log("DynamicLoopPagerAdapter"  , "convertItemPosition, position = " + position + " getRealCount = " + getRealCount() + " newItemsCount = " + newItems.size() + " mStartIndex = " + mStartIndex);
        // Falls back to the current-list mapping when the index is already inside the current
        // list, lies beyond the new list, or the new list is shorter than the current one. For
        // example, with 5 current items and 8 new ones, index 6 maps to mStartIndex + 6, and index
        // 3 falls back.
        if (position < getRealCount() || position >= newItems.size() || newItems.size() < getRealCount()) {
            return convertItemPosition(position);
        }
        int result = mStartIndex + position % newItems.size();

        PagerLog.log("DynamicLoopPagerAdapter", "convertItemPosition, result = " + result);
        return result;
    }

    @Override
    public void updateFeed(List<QPhoto> newItems, QPhoto selectedPhoto, int feedReplacedIndex, boolean updateCurrentFeed) {
        if (PatchProxy.isSupport(DynamicLoopPagerAdapter.class) && PatchProxy.applyVoidFourRefs(newItems, selectedPhoto, Integer.valueOf(feedReplacedIndex), Boolean.valueOf(updateCurrentFeed), this, DynamicLoopPagerAdapter.class, "9")) {
            return;
        }
        String nullText = "null";
        PagerLog.log("DynamicLoopPagerAdapter", "updateFeed:  selectedPhoto: " + (selectedPhoto != null ? selectedPhoto.toString() : nullText) + " feedReplacedIndex = " + feedReplacedIndex + " shouldUpdateCurrentFeed = " + updateCurrentFeed);

        List<QPhoto> adList = new ArrayList<>();
        for (QPhoto photo : newItems) {
            if (photo == null) {
                continue;
            }
            if (photo.mEntity instanceof PlaceholderEntity) {
                adList.add(photo);
            }
        }
        // The placeholders are removed from the caller's own list, so the padding below counts
        // only real items.
        newItems.removeAll(adList);

        // When no real items remain, the method returns and the adapter state is left as it was.
        if (CollectionUtils.isEmpty(newItems)) {
             return;
        }
        // One real item becomes 3 entries and two become 4, so the loop always has at least three
        // pages.
        if (newItems.size() < 3) {
            newItems.add(new QPhoto(new PlaceholderEntity()));
            newItems.add(new QPhoto(new PlaceholderEntity()));
        }


        PagerLog.log("DynamicLoopPagerAdapter", "updateFeed  dataList.size = " + newItems.size() + " mStartIndex = " + mStartIndex);
        // The page on screen and its list index are read before setItems replaces the list; after
        // that they would be resolved against the new data.
        int currentShowIndex = getCurrentShowIndex();
        int beforeUpdatedIndex = getRealPosition(currentShowIndex);
        PagerLog.log("DynamicLoopPagerAdapter", "updateFeed: getCurrentShowIndex:" + currentShowIndex + "   getRealPosition: " + beforeUpdatedIndex);

        int afterUpdatedIndex = indexOfItem(newItems, selectedPhoto);
        PagerLog.log("DynamicLoopPagerAdapter", "updateFeed: beforeUpdatedIndex = " + beforeUpdatedIndex + "  feedReplacedIndex = " + feedReplacedIndex + "  dataSource.indexOf(selectedPhoto) = " + afterUpdatedIndex);

        if (afterUpdatedIndex < 0) {
            PagerLog.log("DynamicLoopPagerAdapter", "updateFeed,  afterUpdatedIndex < 0  exception");
        }
        // If either index is unknown, the anchor goes back to the first value of 50000.
        if (beforeUpdatedIndex < 0 || afterUpdatedIndex < 0) {
            mStartIndex = 50000;
        } else {
            // This moves the anchor so the current page now resolves to the selected photo; for
            // example, page 50012 with the photo at new index 4 gives mStartIndex 50008, and
            // getRealPosition(50012) returns 4.
            mStartIndex = (currentShowIndex - afterUpdatedIndex);
        }
        PagerLog.log("DynamicLoopPagerAdapter", "updateFeed: mStartIndex:" + mStartIndex);


        // The neighbours around the old and new indices are captured before setItems replaces the
        // list, for use by notifyFeedUpdated when mDiffUpdateEnabled is set.
        List<QPhoto> photoListBeforeUpdatedFeed = getItemsAround(beforeUpdatedIndex);
        List<QPhoto> photoListAfterUpdatedFeed = getItemsAround(newItems, afterUpdatedIndex);
        // setItems runs its own placeholder pass; here the list is already padded, so that pass
        // only keeps the placeholders at the tail.
        setItems(newItems);
        if (mDiffUpdateEnabled) {
            notifyFeedUpdated(updateCurrentFeed, photoListBeforeUpdatedFeed, photoListAfterUpdatedFeed, selectedPhoto);
        } else {
            notifyItemsUpdated(updateCurrentFeed);
        }
        // Runs after either notification path.
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<QPhoto> newItems) {
        if (PatchProxy.applyVoidOneRefs(newItems, this, DynamicLoopPagerAdapter.class, "7")) {
            return;
        }
        // A null list is passed straight to the base class without changes.
        if (newItems != null) {
            List<QPhoto> emptyList = new ArrayList<>();
            for (QPhoto photo : newItems) {
                if (photo == null) {
                    continue;
                }
                if (photo.mEntity instanceof PlaceholderEntity) {
                    emptyList.add(photo);
                }
            }
            // A short list has its placeholders replaced by exactly two new ones; for example, one
            // real item plus one placeholder becomes one real item plus two placeholders.
            if (newItems.size() < 3) {
                newItems.removeAll(emptyList);
                newItems.add(new QPhoto(new PlaceholderEntity()));
                newItems.add(new QPhoto(new PlaceholderEntity()));
            } else {
                // A longer list keeps its placeholders but moves them to the end, which is the
                // tail that getLastPosition trims off.
                if (!emptyList.isEmpty()) {
                    newItems.removeAll(emptyList);
                    newItems.addAll(emptyList);
                }
            }
        }
        super.setItems(newItems);
    }

    @Override
    public void logReplaceFeed(@androidx.annotation.NonNull JalraTraParams<?, QPhoto> params, QPhoto selectedPhoto, int sourceType, int feedReplacedIndex, boolean updateCurrentFeed) {
        if (PatchProxy.isSupport(DynamicLoopPagerAdapter.class) && PatchProxy.applyVoid(new Object[]{params, selectedPhoto, Integer.valueOf(sourceType), Integer.valueOf(feedReplacedIndex), Boolean.valueOf(updateCurrentFeed)}, this, DynamicLoopPagerAdapter.class, "8")) {
            return;
        }
        // pageSource is updated before the count check, so it changes even when the replacement
        // list is empty.
        super.logReplaceFeed(params, selectedPhoto, sourceType, feedReplacedIndex, updateCurrentFeed);
        pageSource = sourceType;
        if (params.getCount() <= 0) {
            return;
        }
        List<QPhoto> newItems = params.getItems();
        // Goes through the override above, so the new list gets the same placeholder handling
        // before the refresh steps run in order.
        setItems(newItems);
        notifyItemsUpdated(updateCurrentFeed);
        updateFragmentPageState(sourceType);
        notifyDataSetChanged();
    }
}
