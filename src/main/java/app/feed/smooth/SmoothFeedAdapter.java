/*
 * Pages the feed one to one: the pager count equals the item count and a pager position is used
 * directly as a list index. setStartIndex still stores mStartIndex, which getFirstPosition
 * returns, while getLastPosition always ends at count - 1.
 */
package app.feed.smooth;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;
import holder.ServiceHolder;

public class SmoothFeedAdapter extends LoadMoreAdapter {
    public SmoothFeedAdapter(@NonNull androidx.fragment.app.FragmentManager fm, @NonNull ServiceHolder<QPhoto> selectedPhotoHolder) {
        super(fm, selectedPhotoHolder);
    }

    @Override
    public int getInitStartIndex() {
        return 0;
    }

    @Override
    public int calculateCount() {
        Object result = PatchProxy.apply(this, SmoothFeedAdapter.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return getRealCount();
    }

    @Override
    public int getLastPosition() {
        Object result = PatchProxy.apply(this, SmoothFeedAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Example: 5 items give a last position of 4, and an empty list gives -1.
        return getRealCount() - 1;
    }

    @Override
    public int getFirstPosition() {
        return mStartIndex;
    }

    @Override
    public void setStartIndex(int startIndex) {
        if (PatchProxy.applyVoidInt(SmoothFeedAdapter.class, "3", this, startIndex)) {
            return;
        }
        super.setStartIndex(startIndex);
        // The value is also stored here after super, so getFirstPosition returns exactly the value
        // passed in.
        this.mStartIndex = startIndex;
    }

    @Override
    public int getRealPosition(int position) {
        // Identity mapping: mStartIndex is never subtracted here, so getFirstPosition's offset
        // does not change which item a position shows.
        return position;
    }
}
