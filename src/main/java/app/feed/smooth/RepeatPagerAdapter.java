/*
 * Repeats the real list 500 times in a row, starting at page 0, and maps each page to its item
 * with a modulo by the list length. The first page is always 0 and the last is the page count
 * minus one, so the whole range can be scrolled. convertItemPosition places a list index in the
 * middle of that range.
 */
package app.feed.smooth;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import paging.loader.JalraTraParams;

import holder.ServiceHolder;

public class RepeatPagerAdapter extends LoadMoreAdapter {
    public RepeatPagerAdapter(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fm, @androidx.annotation.NonNull ServiceHolder<QPhoto> loopHelper) {
        super(fm, loopHelper);
    }

    @Override
    public int calculateCount() {
        Object result = PatchProxy.apply(this, RepeatPagerAdapter.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // For example, 4 items give 2000 pages, and an empty list gives 0.
        return getRealCount() * 500;
    }

    @Override
    public int getInitStartIndex() {
        return 0;
    }

    @Override
    public int getFirstPosition() {
        return 0;
    }

    @Override
    public int getLastPosition() {
        Object result = PatchProxy.apply(this, RepeatPagerAdapter.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return getCount() - 1;
    }

    @Override
    public int getRealPosition(int position) {
        Object result = PatchProxy.applyInt(RepeatPagerAdapter.class, "2", this, position);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // With 4 items, page 2001 maps to 1; an empty list maps every page to 0.
        return getRealCount() == 0 ? 0 : position % getRealCount();
    }

    @Override
    public int convertItemPosition(int position) {
        Object result = PatchProxy.applyInt(RepeatPagerAdapter.class, "3", this, position);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Since getCount() / 2 equals 250 times the item count, a multiple of it, the page maps
        // back to the same index; for example, with 4 items, index 2 becomes page 1002, and 1002 %
        // 4 = 2.
        return position + (getCount() / 2);
    }


    @Override
    public void logReplaceFeed(@androidx.annotation.NonNull JalraTraParams<?, QPhoto> jalraTraParams, QPhoto qPhoto, int newRefer, int feedReplacedIndex, boolean shouldUpdate) {

        if (PatchProxy.isSupport(RepeatPagerAdapter.class) && PatchProxy.applyVoid(new Object[]{jalraTraParams, qPhoto, Integer.valueOf(newRefer), Integer.valueOf(feedReplacedIndex), Boolean.valueOf(shouldUpdate)}, this, RepeatPagerAdapter.class, "5")) {
            return;
        }
        super.logReplaceFeed(jalraTraParams, qPhoto, newRefer, feedReplacedIndex, shouldUpdate);
        // Updated even when the replacement list is empty and the method returns early below.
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
}
