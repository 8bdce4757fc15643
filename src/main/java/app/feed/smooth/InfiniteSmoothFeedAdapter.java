package app.feed.smooth;

import com.kwai.library.groot.framework.viewpager.constant.GrootTargetBoundUpdatedType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import app.feed.log.AnalyticsReporter;

import java.util.Iterator;
import java.util.List;

import annotations.NonNull;
import holder.ServiceHolder;
import item.FeedItem;
import paging.loader.JalraTraParams;
import slide.SlideLogger;
import util.CollectionUtils;

/**
 * Maps a finite feed onto a large virtual range. startIndex is the adapter position of real item
 * 0, so adapter position = real position + startIndex.
 */
public class InfiniteSmoothFeedAdapter extends LoadMoreAdapter {
    public boolean looping;
    public static final String TAG = "SmoothUpdateAdapter";

    // Starts in the middle of the virtual range so the feed can scroll both ways.
    @Override
    public int getInitialIndex() {
        return 500000;
    }

    @Override
    public int getVirtualCount() {
        // This is twice the initial index, which leaves 500000 positions on each side of the
        // starting point.
        return 1000000;
    }

    /**
     * toAdapterPosition and toRealPosition are inverses, and both read the current startIndex. A
     * position converted before startIndex changes no longer matches after it.
     */
    @Override
    public int toAdapterPosition(int position) {
        return position + startIndex;
    }

    @Override
    public int toRealPosition(int position) {
        return position - startIndex;
    }

    public InfiniteSmoothFeedAdapter(@NonNull androidx.fragment.app.FragmentManager fm, @NonNull ServiceHolder<QPhoto> selectedPhotoHolder) {
        super(fm, selectedPhotoHolder);
        if (PatchProxy.applyVoidTwoRefs(fm, selectedPhotoHolder, this, InfiniteSmoothFeedAdapter.class, "1")) {
            return;
        }
        // Starts non-looping, so the first and last index cover every real item.
        looping = false;
    }

    @Override
    public void updateFeed(List list, FeedItem selectedItem, int feedReplacedIndex, boolean shouldUpdateCurrentFeed) {
        QPhoto selectedPhoto = (QPhoto) selectedItem;
        if (PatchProxy.isSupport(InfiniteSmoothFeedAdapter.class) && PatchProxy.applyVoidFourRefs(list, selectedPhoto, Integer.valueOf(feedReplacedIndex), Boolean.valueOf(shouldUpdateCurrentFeed), this, InfiniteSmoothFeedAdapter.class, "5")) {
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
        SlideLogger.log(tag, builder.toString());
        // An empty list leaves the adapter and startIndex untouched.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        SlideLogger.log(TAG, "updateFeed  dataList.size = " + list.size() + " mStartIndex = " + this.startIndex);
        // Computed under the old startIndex, before any of the changes below.
        int realPosition = toRealPosition(getCurrentShowIndex());
        int selectedIndex = -1;
        // With no selected photo, startIndex toggles between 500000 and 500001, so it always
        // differs from its previous value.
        if (selectedPhoto == null) {
            int size = this.startIndex;
            if (size == 500000) {
                this.startIndex = size + 1;
            } else {
                this.startIndex = 500000;
            }
            SlideLogger.log(TAG, "updateFeed  selectedPhoto == null, mStartIndex =  " + this.startIndex);
        } else {
            SlideLogger.log(TAG, "updateFeed: getCurrentShowIndex:" + getCurrentShowIndex() + "   getRealPosition: " + realPosition);
            selectedIndex = indexOfPhoto(list, selectedPhoto);
            SlideLogger.log(TAG, "updateFeed: beforeUpdatedIndex = " + realPosition + "  feedReplacedIndex = " + feedReplacedIndex + "  dataSource.indexOf(selectedPhoto) = " + selectedIndex);
            // Logging only. startIndex is still reset to 500000 below when the photo is missing.
            if (selectedIndex < 0 && !PatchProxy.applyVoidOneRefs(list, this, InfiniteSmoothFeedAdapter.class, "8")) {
                if (CollectionUtils.isEmpty(list)) {
                    SlideLogger.log(TAG, "dataList is empty");
                } else {
                    onSelectedPhotoNotFound();
                    SlideLogger.log(TAG, "printDataSource... size = " + list.size());
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SlideLogger.log(TAG, ((QPhoto) it.next()).toString());
                    }
                }
            }
            // Example: startIndex 500000, shown real position 3, selected photo now at index 1.
            // This gives startIndex 500002, so the photo stays at adapter position 500003.
            if (realPosition < 0 || selectedIndex < 0) {
                this.startIndex = 500000;
            } else {
                this.startIndex += realPosition - selectedIndex;
            }
        }
        SlideLogger.log(TAG, "updateFeed: mStartIndex:" + this.startIndex);
        List preList = getPreList(realPosition);
        List afterList = getAfterList(list, selectedIndex);
        updateDataList(list);
        if (smoothUpdateEnabled) {
            smoothUpdate(shouldUpdateCurrentFeed, preList, afterList, selectedPhoto);
        } else {
            updateAll(shouldUpdateCurrentFeed);
        }
        notifyDataSetChanged();
        if (selectedPhoto == null) {
            this.viewPager.setCurrentItem(realPosition, false);
        }
    }

    @Override
    public void logReplaceFeed(@NonNull JalraTraParams<?, QPhoto> params, QPhoto selectedPhoto, int sourceType, int feedReplacedIndex, boolean shouldUpdateCurrentFeed) {
        // Defaults to true. Only the success paths below pass the caller's flag through.
        boolean updateCurrentFeed = true;
        if (PatchProxy.isSupport(InfiniteSmoothFeedAdapter.class) && PatchProxy.applyVoid(new Object[]{params, selectedPhoto, Integer.valueOf(sourceType), Integer.valueOf(feedReplacedIndex), Boolean.valueOf(shouldUpdateCurrentFeed)}, this, InfiniteSmoothFeedAdapter.class, "4")) {
            return;
        }
        super.logReplaceFeed(params, selectedPhoto, sourceType, feedReplacedIndex, shouldUpdateCurrentFeed);
        this.pageSource = sourceType;
        // An empty data source changes nothing after the super call except pageSource.
        if (params.getCount() <= 0) {
            return;
        }
        int size = params.getCount();
        int currentShowIndex = getCurrentShowIndex();
        String tag = TAG;
        SlideLogger.log(tag, "replaceFeed  dataSource.size = " + size + " startIndex = " + this.startIndex + " currentShowIndex = " + currentShowIndex);
        boolean hasSelectedPhoto = true;
        if (selectedPhoto == null) {
            this.startIndex = 500000;
        } else {
            int realPosition = toRealPosition(currentShowIndex);
            SlideLogger.log(tag, "replaceFeed: getCurrentShowIndex:" + currentShowIndex + "   getRealPosition: " + realPosition);
            int selectedIndex = params.indexOfItem(selectedPhoto);
            int afterUpdatedIndex;
            // For pageSource 0, a non-negative feedReplacedIndex overrides the selected photo's
            // index as the landing spot.
            if (this.pageSource == 0 && feedReplacedIndex > -1) {
                afterUpdatedIndex = feedReplacedIndex;
            } else {
                afterUpdatedIndex = selectedIndex;
            }
            SlideLogger.log(tag, "replaceFeed: beforeUpdatedIndex = " + realPosition + "  afterUpdatedIndex = " + afterUpdatedIndex + "  feedReplacedIndex = " + feedReplacedIndex + "  dataSource.indexOf(selectedPhoto) = " + selectedIndex);
            if (selectedIndex < 0) {
                if (!PatchProxy.applyVoidOneRefs(params, this, InfiniteSmoothFeedAdapter.class, "7")) {
                    if (params.isEmpty()) {
                        SlideLogger.log(tag, "dataSource is empty");
                    } else {
                        onSelectedPhotoNotFound();
                        SlideLogger.log(tag, "printDataSource... size = " + params.getCount());
                        Iterator it = params.getItems().iterator();
                        while (it.hasNext()) {
                            SlideLogger.log(TAG, ((QPhoto) it.next()).toString());
                        }
                    }
                }
                hasSelectedPhoto = false;
            }
            // Same anchoring as updateFeed: startIndex moves by old real position minus new index.
            if (realPosition < 0 || afterUpdatedIndex < 0) {
                this.startIndex = 500000;
            } else {
                this.startIndex += realPosition - afterUpdatedIndex;
            }
        }
        SlideLogger.log(tag, "replaceFeed: mStartIndex:" + this.startIndex);
        updateDataList(params.getItems());
        // For pageSource 1, if the shown position maps to no item in the new data, startIndex
        // becomes the shown position. That position then reads as real index 0.
        if (this.pageSource == 1) {
            int realPosition2 = toRealPosition(currentShowIndex);
            QPhoto mTempPhoto = null;
            if (realPosition2 >= 0 && realPosition2 < size) {
                mTempPhoto = params.get(realPosition2);
            } else {
                SlideLogger.log(tag, "replaceFeed: IndexOutOfBoundsException, realPosition: " + realPosition2);
            }
            if (mTempPhoto == null) {
                this.startIndex = currentShowIndex;
                SlideLogger.log(tag, "replaceFeed: correct mStartIndex:" + this.startIndex);
            }
            updateCurrentFeed = shouldUpdateCurrentFeed;
        } else {
            SlideLogger.log(tag, "replaceFeed: sourceType = FEED, dataSourceHasSelectedPhoto = " + hasSelectedPhoto + " currentShowIndex = " + currentShowIndex + " mStartIndex = " + this.startIndex + " dataSource.size = " + size);
            // A missing selected photo re-anchors at the shown position, forces a full update of
            // the current feed and reports the failure.
            if (!hasSelectedPhoto) {
                this.startIndex = currentShowIndex;
                AnalyticsReporter.report("replaceFeedException", "dataSource no selected photo", 14);
                StringBuilder builder = new StringBuilder();
                builder.append("replaceFeedException, select photo = ");
                builder.append(selectedPhoto == null ? "null" : selectedPhoto.toString());
                SlideLogger.log(tag, builder.toString());
            } else {
                updateCurrentFeed = shouldUpdateCurrentFeed;
            }
        }
        updateAll(updateCurrentFeed);
        updateFragmentPageState(sourceType);
        notifyDataSetChanged();
    }

    @Override
    public int getFirstIndex() {
        // Looping shifts the first index by one, and getLastIndex trims one more. Example: 5 items
        // at startIndex 500000 span 500001 to 500004.
        return this.looping ? this.startIndex + 1 : this.startIndex;
    }

    @Override
    public int getLastIndex() {
        Object result = PatchProxy.apply(this, InfiniteSmoothFeedAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        if (this.looping) {
            return (getFirstIndex() + getRealCount()) - 2;
        }
        return (getFirstIndex() + getRealCount()) - 1;
    }

    @Override
    public void onItemsSet(@NonNull List<QPhoto> items) {
        if (PatchProxy.applyVoidOneRefs(items, this, InfiniteSmoothFeedAdapter.class, "3")) {
            return;
        }
        super.onItemsSet(items);
        // Called after the super call, so the bound update runs once the new items are set.
        viewPager.updateTargetBound(GrootTargetBoundUpdatedType.ON_SCROLL_END);
    }
}
