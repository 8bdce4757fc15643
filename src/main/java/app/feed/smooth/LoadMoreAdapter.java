/*
 * Abstract base for the feed pagers. getCount is fixed to the subclass's calculateCount, except
 * that an empty list reports zero pages when the remote count switch is on. The class decides
 * whether a selected page near the tail should wait for more items, using loadMoreHelper and
 * lastCount. It also fills per-page arguments for new fragments, scales page widths through
 * scaler, and pushes pageSource changes into the primary GrootBaseFragment and the current
 * PageMonitor session. Subclasses supply the page-to-index mapping that onItemSelected and
 * getPageWidth depend on.
 */
package app.feed.smooth;

import com.kwai.library.groot.slide.fragment.GrootBaseFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import app.feed2.FeedUtils;

import fragments.FragmentHolder;

import java.util.List;

import logging.PagerLog;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import com.kwai.performance.fluency.page.monitor.PageMonitor;
import pagemonitor.PageSession;

import slidepager.ItemArguments;

import paging.loader.ItemStateListener;
import paging.loader.ScaleProvider;
import paging.loader.JalraTraParams;

import holder.ServiceHolder;

import slidepager.SlidePagerAdapter;

import util.StringUtils;

public abstract class LoadMoreAdapter extends SlidePagerAdapter<QPhoto> {
    /**
     * May be null; shouldLoadMore then returns false and onItemSelected skips the reset.
     */
    public ItemStateListener loadMoreHelper;
    public ScaleProvider scaler;
    /**
     * How many items from the end count as near the tail in onItemSelected; the constructor sets
     * it to 3.
     */
    public int lastCount;
    /**
     * The value 1 marks the profile feed; it is read by updateFragmentPageState and
     * onPrepareArguments.
     */
    public int pageSource;

    /**
     * A one-shot flag: onPrepareArguments uses it on the first page it prepares at position 0 and
     * then clears it.
     */
    public boolean pendingRefresh;

    /**
     * True only while super.insertItems runs for a batch that fills the list from offset 0.
     */
    public boolean initialLoad;

    /**
     * Memoized, so the remote switch is read at most once for each adapter.
     */
    public Supplier<Boolean> countOptEnabled;

    public abstract int calculateCount();

    @Override
    public final int getCount() {
        // When the PatchProxy hook returns anything other than PatchProxyResult.class, or a void
        // variant returns true, that result replaces the method body; the other hooks in this
        // class follow the same rule.
        Object result = PatchProxy.apply(this, LoadMoreAdapter.class, "18");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        int realCount = getRealCount();
        // For example, with no items and the switch on the pager shows 0 pages; with the switch
        // off it still shows calculateCount() pages.
        return realCount <= 0 && countOptEnabled.get().booleanValue() ? 0 : calculateCount();
    }

    public LoadMoreAdapter(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fm, @androidx.annotation.NonNull ServiceHolder<QPhoto> loopHelper) {
        super(fm, loopHelper);
        if (PatchProxy.applyVoidTwoRefs(fm, loopHelper, this, LoadMoreAdapter.class, "1")) {
            return;
        }
        this.lastCount = 3;
        this.pageSource = 0;
        // Suppliers.memoize caches the switch's first answer for the lifetime of this adapter.
        this.countOptEnabled = Suppliers.memoize(SlideCountOptSwitch.instance);
    }

    public void setLoadMoreHelper(ItemStateListener loadMoreHelper) {
        this.loadMoreHelper = loadMoreHelper;
    }

    public void setLastCount(int lastCount) {
        if (PatchProxy.applyVoidInt(LoadMoreAdapter.class, "3", this, lastCount)) {
            return;
        }
        PagerLog.log("LoadMoreDecision", "setLastCount: " + lastCount);
        this.lastCount = lastCount;
    }

    public boolean shouldLoadMore(int role) {
        Object result = PatchProxy.applyInt(LoadMoreAdapter.class, "14", this, role);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        ItemStateListener itemStateListener = loadMoreHelper;
        if (itemStateListener != null) {
            // The role value is passed through unchanged; onItemSelected asks with role 2.
            return itemStateListener.isItemEnabled(role);
        }
        return false;
    }

    @Override
    public float getPageWidth(int norm) {
        Object result = PatchProxy.applyInt(LoadMoreAdapter.class, "7", this, norm);
        if (result != PatchProxyResult.class) {
            return ((Number) result).floatValue();
        }
        // Only pages that map into the list are scaled; a page outside it, such as one before
        // mStartIndex in GrootNormalPagerAdapter, gets width 1.0.
        if (scaler != null && getRealPosition(norm) >= 0 && getRealPosition(norm) < getRealCount()) {
            return scaler.getScale(norm);
        }
        return 1.0f;
    }

    public void updateFragmentPageState(int newPageSource) {
        if (PatchProxy.applyVoidInt(LoadMoreAdapter.class, "12", this, newPageSource)) {
            return;
        }
        FragmentHolder ref = getPrimaryItem();
        if (ref != null && ref.getFragment() instanceof GrootBaseFragment) {
            GrootBaseFragment grootBaseFragment = (GrootBaseFragment) ref.getFragment();
            // Page source 1 turns the profile-feed flag on, and any other value turns it off.
            boolean profileFeedOn = newPageSource == 1;
            if (!PatchProxy.applyVoidBoolean(GrootBaseFragment.class, "11", grootBaseFragment, profileFeedOn)
                    && grootBaseFragment.profileFeedOn != profileFeedOn) {
                grootBaseFragment.profileFeedOn = profileFeedOn;
                String pageParams = grootBaseFragment.getPageParams();
                float sampleRate = PageMonitor.sampleRate;
                if (!PatchProxy.applyVoidOneRefs(pageParams, null, PageMonitor.class, "4")) {
                    PageSession session = PageMonitor.getCurrentSession();
                    // Copies the fragment's page params into the current PageMonitor session, but
                    // only when a session exists and the params are not empty.
                    if (session != null && !PatchProxy.applyVoidOneRefs(pageParams, session, PageSession.class, "6")
                            && !StringUtils.isEmpty(pageParams)) {
                        session.pageParams = pageParams;
                    }
                }
            }
        }
    }

    @Override
    public void onPrepareArguments(@androidx.annotation.NonNull ItemArguments report) {
        if (PatchProxy.applyVoidOneRefs(report, this, LoadMoreAdapter.class, "11")) {
            return;
        }
        int i = report.index;
        QPhoto qPhoto = report.get(QPhoto.class);
        FeedUtils.setPositionOnFeed(qPhoto.getEntity(), i);
        // Compares report.index, not report.position, against 0.
        report.put("key_is_first", i == 0);
        report.put("KEY_PROFILE_FEED_ON", pageSource == 1);
        // mEntryPhoto is cleared on the first match, so only the first fragment built for the
        // entry photo is tagged create_type_feed, and any later ones count as slide.
        if (qPhoto.equals(mEntryPhoto)) {
            mEntryPhoto = null;
            report.put("key_create_type", "create_type_feed");
        } else {
            report.put("key_create_type", "create_type_slide");
        }
        // Only a page at position 0 can use the pending refresh, and it clears the flag so the
        // refresh mark is sent once.
        if (pendingRefresh && report.position == 0) {
            pendingRefresh = false;
            report.put("key_is_refresh", true);
        }
    }


    @Override
    public void onItemSelected(int p) {
        if (PatchProxy.applyVoidInt(LoadMoreAdapter.class, "2", this, p)) {
            return;
        }
        super.onItemSelected(p);
        // A second hook sits between the base selection handling and the checks below; the hook at
        // 496 works the same way.
        if (PatchProxy.applyVoidInt(LoadMoreAdapter.class, "4", this, p)) {
            return;
        }
        // 位置被锁定或已处于最后几页且需要加载更多时不处理
        if ((mPositionLocked && mLockedPosition >= p)
                || (getRealPosition(p) >= getRealCount() - lastCount && shouldLoadMore(2))) {
            return;
        }
        if (PatchProxy.applyVoidInt(LoadMoreAdapter.class, "5", this, p)) {
            return;
        }
        // 靠近列表开头时通知 loadMoreHelper
        if (mPositionLocked || getRealPosition(p) > 3 || loadMoreHelper == null) {
            return;
        }
        loadMoreHelper.onReset();
    }

    @Override
    public void keepPosition(boolean shouldUpdate, int p) {
        if (PatchProxy.applyVoidBooleanInt(LoadMoreAdapter.class, "16", this, shouldUpdate, p)) {
            return;
        }
        // Jumps without animation first and then announces the data change, the reverse of
        // GrootNormalPagerAdapter.
        if (shouldUpdate) {
            PagerLog.log("KwaiPagerAdapter", "keepPosition = " + p);
            mViewPager.setCurrentItem(p, false, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void insertItems(@androidx.annotation.NonNull List<QPhoto> photos, int offset, int count) {
        if (PatchProxy.applyVoidObjectIntInt(LoadMoreAdapter.class, "17", this, photos, offset, count)) {
            return;
        }
        // A null list or a partial batch leaves the flag false.
        if (photos != null && photos.size() == count && offset == 0) {
            initialLoad = true;
        }
        super.insertItems(photos, offset, count);
        // Cleared right after the insert, so the flag only describes the call in progress.
        initialLoad = false;
    }

    /**
     * The base version only logs; each subclass calls it first and then replaces its own items.
     */
    public void logReplaceFeed(@androidx.annotation.NonNull JalraTraParams<?, QPhoto> params, QPhoto selectedPhoto, int sourceType, int feedReplacedIndex, boolean updateCurrentFeed) {
        if (PatchProxy.isSupport(LoadMoreAdapter.class) && PatchProxy.applyVoid(new Object[]{params, selectedPhoto, Integer.valueOf(sourceType), Integer.valueOf(feedReplacedIndex), Boolean.valueOf(updateCurrentFeed)}, this, LoadMoreAdapter.class, "8")) {
            return;
        }
        String nullText = "null";
        PagerLog.log("KwaiPagerAdapter", "replaceFeed: selectedPhoto  userID: " + (selectedPhoto != null ? selectedPhoto.getUserId() : nullText) + " photoId: " + (selectedPhoto != null ? selectedPhoto.getPhotoId() : nullText) + " feedReplacedIndex = " + feedReplacedIndex + " shouldUpdateCurrentFeed = " + updateCurrentFeed + " sourceType = " + sourceType);
    }
}
