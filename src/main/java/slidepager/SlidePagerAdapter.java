package slidepager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.groot.framework.viewpager.GrootViewPager;
import com.kwai.library.groot.framework.viewpager.constant.GrootTargetBoundUpdatedType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fragments.FragmentHolder;
import holder.ServiceHolder;
import logging.PagerLog;

/**
 * A pager of one page per item of a feed. Subclasses map pager positions onto item indexes
 * (getRealPosition, convertItemPosition), starting at mStartIndex, and give the first and last
 * positions the pager may reach.
 */
public abstract class SlidePagerAdapter<T> extends FragmentStatePagerAdapter {
    private static final String KEY_POSITION = "slide_pager_position";

    public int mStartIndex;
    public GrootViewPager mViewPager;
    /** The item the pager was opened on. */
    public T mEntryPhoto;
    public boolean mPositionLocked;
    public int mLockedPosition;
    /** Replace only the pages whose item changed, instead of all of them. */
    public boolean mDiffUpdateEnabled;

    private final ServiceHolder<T> mHolder;
    private final List<T> mItems = new ArrayList<>();
    private final Map<Fragment, T> mShownItems = new HashMap<>();
    private final Set<Fragment> mStalePages = new HashSet<>();
    private FragmentHolder mPrimaryItem;

    public SlidePagerAdapter(FragmentManager fm, ServiceHolder<T> holder) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mHolder = holder;
    }

    public abstract int getInitStartIndex();

    public int getFirstPosition() {
        return mStartIndex;
    }

    public int getLastPosition() {
        return getFirstPosition() + getRealCount() - 1;
    }

    /** The item index shown at a pager position: item 0 is at mStartIndex. */
    public int getRealPosition(int position) {
        return position - mStartIndex;
    }

    /** The pager position of an item index. */
    public int convertItemPosition(int position) {
        return position + mStartIndex;
    }

    /** The pager position of an item index in a list about to replace the items. */
    public int convertItemPosition(int position, List<T> newItems) {
        return convertItemPosition(position);
    }

    public abstract void onPrepareArguments(ItemArguments arguments);

    /** Shows pager position p after the items changed. */
    public abstract void keepPosition(boolean shouldUpdate, int p);

    /** Shows the items in pager, from the start index on. */
    public void setViewPager(GrootViewPager pager) {
        mViewPager = pager;
        setStartIndex(getInitStartIndex());
        pager.setAdapter(this);
        pager.updateTargetBound(GrootTargetBoundUpdatedType.IMMEDIATELY);
        pager.setCurrentItem(getFirstPosition(), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onItemSelected(position);
            }
        });
    }

    public void setStartIndex(int startIndex) {
        mStartIndex = startIndex;
    }

    public int getRealCount() {
        return mItems.size();
    }

    public T getItemAt(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    public int getCurrentShowIndex() {
        return mViewPager == null ? mStartIndex : mViewPager.getCurrentItem();
    }

    public FragmentHolder getPrimaryItem() {
        return mPrimaryItem;
    }

    public int indexOfItem(List<T> items, T item) {
        return item == null ? -1 : items.indexOf(item);
    }

    /** The item at index of the current items and its two neighbours. */
    public List<T> getItemsAround(int index) {
        return getItemsAround(mItems, index);
    }

    public List<T> getItemsAround(List<T> items, int index) {
        List<T> around = new ArrayList<>();
        for (int i = index - 1; i <= index + 1; i++) {
            if (i >= 0 && i < items.size()) {
                around.add(items.get(i));
            }
        }
        return around;
    }

    public void setItems(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        onItemsSet(mItems);
    }

    public void onItemsSet(List<T> items) {
    }

    public void addItems(List<T> items) {
        mItems.addAll(items);
        onItemsSet(mItems);
        notifyDataSetChanged();
    }

    /** Inserts the first count of items at offset; the shown item stays in view. */
    public void insertItems(List<T> items, int offset, int count) {
        int shown = mViewPager == null || mItems.isEmpty() ? -1 : getRealPosition(getCurrentShowIndex());
        mItems.addAll(offset, items.subList(0, count));
        onItemsSet(mItems);
        if (shown >= offset) {
            keepPosition(true, convertItemPosition(shown + count));
        } else {
            notifyDataSetChanged();
        }
    }

    /** Replaces the items and shows the selected item. */
    public void updateFeed(List<T> newItems, T selectedItem, int feedReplacedIndex, boolean updateCurrentFeed) {
        int index = indexOfItem(newItems, selectedItem);
        setItems(newItems);
        notifyItemsUpdated(updateCurrentFeed);
        notifyDataSetChanged();
        if (index >= 0 && mViewPager != null) {
            mViewPager.setCurrentItem(convertItemPosition(index, newItems), false);
        }
    }

    public void onSelectedPhotoNotFound() {
        PagerLog.log("SlidePagerAdapter", "selected item not in the new items");
    }

    /** Every page is made again on the next notifyDataSetChanged; the shown one only if updateCurrent. */
    public void notifyItemsUpdated(boolean updateCurrent) {
        for (Fragment page : mShownItems.keySet()) {
            if (updateCurrent || !isPrimary(page)) {
                mStalePages.add(page);
            }
        }
    }

    /**
     * Pages whose item changed are made again, when the shown item's neighbours changed (before
     * and after the update); the shown page only if updateCurrent.
     */
    public void notifyFeedUpdated(boolean updateCurrent, List<T> before, List<T> after, T selectedItem) {
        boolean neighboursChanged = !before.equals(after);
        for (Map.Entry<Fragment, T> entry : mShownItems.entrySet()) {
            Fragment page = entry.getKey();
            int position = page.getArguments() == null ? -1 : page.getArguments().getInt(KEY_POSITION, -1);
            boolean changed = entry.getValue() != getItemAt(getRealPosition(position));
            if (isPrimary(page) ? updateCurrent : neighboursChanged && changed) {
                mStalePages.add(page);
            }
        }
    }

    public void onItemSelected(int position) {
        T item = getItemAt(getRealPosition(position));
        if (item != null) {
            mHolder.onItemSelected(item);
        }
    }

    private boolean isPrimary(Fragment page) {
        return mPrimaryItem != null && mPrimaryItem.getFragment() == page;
    }

    @Override
    public Fragment getItem(int position) {
        int index = getRealPosition(position);
        T item = getItemAt(index);
        if (item == null) {
            // Beyond the items: an empty page the bound keeps out of reach.
            return new Fragment();
        }
        Fragment page = mHolder.createFragment(item);
        ItemArguments arguments = new ItemArguments(item, index, position);
        onPrepareArguments(arguments);
        Bundle bundle = page.getArguments() == null ? new Bundle() : page.getArguments();
        bundle.putAll(arguments.bundle);
        bundle.putInt(KEY_POSITION, position);
        page.setArguments(bundle);
        mShownItems.put(page, item);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        return mStalePages.remove(object) ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mShownItems.remove(object);
        mStalePages.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (mPrimaryItem == null || mPrimaryItem.getFragment() != object) {
            mPrimaryItem = new FragmentHolder((Fragment) object, position);
        }
    }
}
