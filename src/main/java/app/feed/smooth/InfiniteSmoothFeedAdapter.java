/*
 * Pages a photo feed through a fixed virtual range of one million pager positions, mapping a pager
 * position to a list index by subtracting mStartIndex. When the feed is updated or replaced, the
 * adapter reads the shown position under the old offset, finds the selected photo's index in the
 * new list, and shifts mStartIndex by the difference so that photo stays on the same pager
 * position. If no usable anchor is found, the offset falls back to 500000. The new items are set
 * only after the offset is recomputed, and then the pager is notified. Several methods first offer
 * the call to PatchProxy and return at once when it reports the call handled.
 */
package app.feed.smooth;

import com.kwai.library.groot.framework.viewpager.constant.GrootTargetBoundUpdatedType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import app.feed.log.AnalyticsReporter;

import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;
import holder.ServiceHolder;
import paging.loader.JalraTraParams;
import logging.PagerLog;
import util.CollectionUtils;

public class InfiniteSmoothFeedAdapter extends LoadMoreAdapter {
    /**
     * Set to false in the constructor. When true, getFirstPosition moves up by one while
     * getLastPosition still ends at mStartIndex + count - 1, so the usable range loses its first
     * position.
     */
    public boolean looping;
    public static final String TAG = "SmoothUpdateAdapter";

    // Starts in the middle of the virtual range so the feed can scroll both ways.
    @Override
    public int getInitStartIndex() {
        return 500000;
    }

    @Override
    public int calculateCount() {
        // The reported count is fixed, twice the initial start index, no matter how many photos
        // are loaded; real bounds come from getFirstPosition and getLastPosition.
        return 1000000;
    }

    /**
     * convertItemPosition and getRealPosition are inverses, and both read the current startIndex. A
     * position converted before startIndex changes no longer matches after it.
     */
    @Override
    public int convertItemPosition(int position) {
        // Example: with mStartIndex 500003, list index 2 becomes pager position 500005, and
        // getRealPosition(500005) gives 2 back.
        return position + mStartIndex;
    }

    @Override
    public int getRealPosition(int position) {
        return position - mStartIndex;
    }

    public InfiniteSmoothFeedAdapter(@NonNull androidx.fragment.app.FragmentManager fm, @NonNull ServiceHolder<QPhoto> selectedPhotoHolder) {
        super(fm, selectedPhotoHolder);
        // If a patch handles construction, looping is never assigned here and keeps Java's default
        // false.
        if (PatchProxy.applyVoidTwoRefs(fm, selectedPhotoHolder, this, InfiniteSmoothFeedAdapter.class, "1")) {
            return;
        }
        looping = false;
    }

    @Override
    public void updateFeed(List feedPhotos, QPhoto selectedItem, int feedReplacedIndex, boolean shouldUpdateCurrentFeed) {
        QPhoto selectedPhoto = selectedItem;
        if (PatchProxy.isSupport(InfiniteSmoothFeedAdapter.class) && PatchProxy.applyVoidFourRefs(feedPhotos, selectedPhoto, Integer.valueOf(feedReplacedIndex), Boolean.valueOf(shouldUpdateCurrentFeed), this, InfiniteSmoothFeedAdapter.class, "5")) {
            return;
        }
        String tag = TAG;
        StringBuilder builder = new StringBuilder();
        builder.append("updateFeed:  selectedPhoto: ");
        builder.append(selectedPhoto == null ? "null" : selectedPhoto.toString());
        builder.append(" feedReplacedIndex = ");
        builder.append(feedReplacedIndex);
        builder.append(" shouldUpdateCurrentFeed = ");
        builder.append(shouldUpdateCurrentFeed);
        PagerLog.log(tag, builder.toString());
        // An empty list returns here before mStartIndex or the items change.
        if (CollectionUtils.isEmpty(feedPhotos)) {
            return;
        }
        PagerLog.log(TAG, "updateFeed  dataList.size = " + feedPhotos.size() + " mStartIndex = " + this.mStartIndex);
        // This real index is computed with the old mStartIndex, before any change below, and both
        // preList and the final setCurrentItem rely on that old value.
        int realPosition = getRealPosition(getCurrentShowIndex());
        int selectedIndex = -1;
        if (selectedPhoto == null) {
            // With no selected photo, mStartIndex always changes: 500000 becomes 500001, and any
            // other value becomes 500000.
            int size = this.mStartIndex;
            if (size == 500000) {
                this.mStartIndex = size + 1;
            } else {
                this.mStartIndex = 500000;
            }
            PagerLog.log(TAG, "updateFeed  selectedPhoto == null, mStartIndex =  " + this.mStartIndex);
        } else {
            PagerLog.log(TAG, "updateFeed: getCurrentShowIndex:" + getCurrentShowIndex() + "   getRealPosition: " + realPosition);
            selectedIndex = indexOfItem(feedPhotos, selectedPhoto);
            PagerLog.log(TAG, "updateFeed: beforeUpdatedIndex = " + realPosition + "  feedReplacedIndex = " + feedReplacedIndex + "  dataSource.indexOf(selectedPhoto) = " + selectedIndex);
            // When the photo is absent from the new list and no patch handles the call,
            // onSelectedPhotoNotFound runs and every photo in the list is written to the log.
            if (selectedIndex < 0 && !PatchProxy.applyVoidOneRefs(feedPhotos, this, InfiniteSmoothFeedAdapter.class, "8")) {
                if (CollectionUtils.isEmpty(feedPhotos)) {
                    PagerLog.log(TAG, "dataList is empty");
                } else {
                    onSelectedPhotoNotFound();
                    PagerLog.log(TAG, "printDataSource... size = " + feedPhotos.size());
                    Iterator it = feedPhotos.iterator();
                    while (it.hasNext()) {
                        PagerLog.log(TAG, ((QPhoto) it.next()).toString());
                    }
                }
            }
            // This shift maps the shown position to the photo's new index. Example: mStartIndex
            // 500000 with shown position 500007 gives realPosition 7; if the photo is now at index
            // 4, mStartIndex becomes 500003, and 500007 then maps to 4. A negative value on either
            // side resets the offset to 500000.
            if (realPosition < 0 || selectedIndex < 0) {
                this.mStartIndex = 500000;
            } else {
                this.mStartIndex += realPosition - selectedIndex;
            }
        }
        PagerLog.log(TAG, "updateFeed: mStartIndex:" + this.mStartIndex);
        // preList must be read from the old items before setItems replaces them. afterList is
        // taken from the new list at selectedIndex, which stays -1 when no photo was selected.
        List preList = getItemsAround(realPosition);
        List afterList = getItemsAround(feedPhotos, selectedIndex);
        setItems(feedPhotos);
        // mDiffUpdateEnabled picks between a diff-based notification using the before and after
        // neighbourhoods and a plain update that passes only the flag.
        if (mDiffUpdateEnabled) {
            notifyFeedUpdated(shouldUpdateCurrentFeed, preList, afterList, selectedPhoto);
        } else {
            notifyItemsUpdated(shouldUpdateCurrentFeed);
        }
        notifyDataSetChanged();
        // With no selected photo, the pager jumps without animation to the old real index under
        // the new offset. Example: mStartIndex 500000 and shown 500007 give real index 7; the
        // offset becomes 500001, so the pager goes to 500008 and still shows index 7.
        if (selectedPhoto == null) {
            this.mViewPager.setCurrentItem(convertItemPosition(realPosition), false);
        }
    }

    @Override
    public void logReplaceFeed(@NonNull JalraTraParams<?, QPhoto> params, QPhoto selectedPhoto, int sourceType, int feedReplacedIndex, boolean shouldUpdateCurrentFeed) {
        // Stays true only on the non-1 source path when the selected photo is missing from the
        // data; every other path copies shouldUpdateCurrentFeed.
        boolean updateCurrentFeed = true;
        if (PatchProxy.isSupport(InfiniteSmoothFeedAdapter.class) && PatchProxy.applyVoid(new Object[]{params, selectedPhoto, Integer.valueOf(sourceType), Integer.valueOf(feedReplacedIndex), Boolean.valueOf(shouldUpdateCurrentFeed)}, this, InfiniteSmoothFeedAdapter.class, "4")) {
            return;
        }
        super.logReplaceFeed(params, selectedPhoto, sourceType, feedReplacedIndex, shouldUpdateCurrentFeed);
        // pageSource is read below: 0 together with a replaced index picks the anchor, and 1
        // chooses the out-of-range correction branch.
        this.pageSource = sourceType;
        // An empty data source stops here, after super has run and pageSource has already been
        // updated.
        if (params.getCount() <= 0) {
            return;
        }
        int size = params.getCount();
        // The shown pager position is read once under the old offset and reused both for the
        // anchor and for the later correction checks.
        int currentShowIndex = getCurrentShowIndex();
        String tag = TAG;
        PagerLog.log(tag, "replaceFeed  dataSource.size = " + size + " startIndex = " + this.mStartIndex + " currentShowIndex = " + currentShowIndex);
        boolean hasSelectedPhoto = true;
        if (selectedPhoto == null) {
            // With no selected photo, the offset resets to 500000 outright, unlike updateFeed,
            // which alternates between 500000 and 500001.
            this.mStartIndex = 500000;
        } else {
            int realPosition = getRealPosition(currentShowIndex);
            PagerLog.log(tag, "replaceFeed: getCurrentShowIndex:" + currentShowIndex + "   getRealPosition: " + realPosition);
            int selectedIndex = params.indexOfItem(selectedPhoto);
            int afterUpdatedIndex;
            // When pageSource is 0 and feedReplacedIndex is set, the photo is anchored at
            // feedReplacedIndex instead of at the index where it was found.
            if (this.pageSource == 0 && feedReplacedIndex > -1) {
                afterUpdatedIndex = feedReplacedIndex;
            } else {
                afterUpdatedIndex = selectedIndex;
            }
            PagerLog.log(tag, "replaceFeed: beforeUpdatedIndex = " + realPosition + "  afterUpdatedIndex = " + afterUpdatedIndex + "  feedReplacedIndex = " + feedReplacedIndex + "  dataSource.indexOf(selectedPhoto) = " + selectedIndex);
            // hasSelectedPhoto records only whether the photo is in the data; the offset can still
            // shift through feedReplacedIndex even when it is false.
            if (selectedIndex < 0) {
                if (!PatchProxy.applyVoidOneRefs(params, this, InfiniteSmoothFeedAdapter.class, "7")) {
                    if (params.isEmpty()) {
                        PagerLog.log(tag, "dataSource is empty");
                    } else {
                        onSelectedPhotoNotFound();
                        PagerLog.log(tag, "printDataSource... size = " + params.getCount());
                        Iterator it = params.getItems().iterator();
                        while (it.hasNext()) {
                            PagerLog.log(TAG, ((QPhoto) it.next()).toString());
                        }
                    }
                }
                hasSelectedPhoto = false;
            }
            // Example: realPosition 3 with afterUpdatedIndex 10 lowers mStartIndex by 7, so the
            // shown position maps to index 10.
            if (realPosition < 0 || afterUpdatedIndex < 0) {
                this.mStartIndex = 500000;
            } else {
                this.mStartIndex += realPosition - afterUpdatedIndex;
            }
        }
        PagerLog.log(tag, "replaceFeed: mStartIndex:" + this.mStartIndex);
        setItems(params.getItems());
        if (this.pageSource == 1) {
            // This recomputes the real index with the new offset. Example: shown 500010 with
            // mStartIndex 500000 and size 5 gives 10, which is out of range, so mStartIndex
            // becomes 500010 and the shown position maps to index 0. A null item at a valid index
            // does the same.
            int realPosition2 = getRealPosition(currentShowIndex);
            QPhoto mTempPhoto = null;
            if (realPosition2 >= 0 && realPosition2 < size) {
                mTempPhoto = params.get(realPosition2);
            } else {
                PagerLog.log(tag, "replaceFeed: IndexOutOfBoundsException, realPosition: " + realPosition2);
            }
            if (mTempPhoto == null) {
                this.mStartIndex = currentShowIndex;
                PagerLog.log(tag, "replaceFeed: correct mStartIndex:" + this.mStartIndex);
            }
            updateCurrentFeed = shouldUpdateCurrentFeed;
        } else {
            PagerLog.log(tag, "replaceFeed: sourceType = FEED, dataSourceHasSelectedPhoto = " + hasSelectedPhoto + " currentShowIndex = " + currentShowIndex + " mStartIndex = " + this.mStartIndex + " dataSource.size = " + size);
            // For sources other than 1, a missing selected photo makes the shown position index 0,
            // reports an analytics event and keeps updateCurrentFeed true.
            if (!hasSelectedPhoto) {
                this.mStartIndex = currentShowIndex;
                AnalyticsReporter.report("replaceFeedException", "dataSource no selected photo", 14);
                StringBuilder builder = new StringBuilder();
                builder.append("replaceFeedException, select photo = ");
                builder.append(selectedPhoto == null ? "null" : selectedPhoto.toString());
                PagerLog.log(tag, builder.toString());
            } else {
                updateCurrentFeed = shouldUpdateCurrentFeed;
            }
        }
        // Item listeners are notified first, then the fragment page state is updated for the
        // source type, and only then is the data set change signalled.
        notifyItemsUpdated(updateCurrentFeed);
        updateFragmentPageState(sourceType);
        notifyDataSetChanged();
    }

    @Override
    public int getFirstPosition() {
        // Looping shifts the first index by one, and getLastPosition trims one more. Example: 5 items
        // at startIndex 500000 span 500001 to 500004.
        return this.looping ? this.mStartIndex + 1 : this.mStartIndex;
    }

    @Override
    public int getLastPosition() {
        // Any patch result other than PatchProxyResult.class replaces the computed value.
        Object result = PatchProxy.apply(this, InfiniteSmoothFeedAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Subtracting 2 cancels the +1 in getFirstPosition, so in both modes the last position is
        // mStartIndex + count - 1. With zero items, the last position falls one below the first.
        if (this.looping) {
            return (getFirstPosition() + getRealCount()) - 2;
        }
        return (getFirstPosition() + getRealCount()) - 1;
    }

    @Override
    public void onItemsSet(@NonNull List<QPhoto> items) {
        if (PatchProxy.applyVoidOneRefs(items, this, InfiniteSmoothFeedAdapter.class, "3")) {
            return;
        }
        super.onItemsSet(items);
        // After the base handling, the pager is asked to update its target bound with the
        // ON_SCROLL_END type.
        mViewPager.updateTargetBound(GrootTargetBoundUpdatedType.ON_SCROLL_END);
    }
}
