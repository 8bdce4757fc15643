/*
 * Base home feed list that joins the paged list callback with the slide data fetcher interface and
 * keeps a page mode. The mode is 1 after construction and after resetMode, and 2 after any media
 * type change. The three fetch queries pass straight to JalraTraDataFetcherDefaults.
 */
package homefeed;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.detail.jalratra.SlideMediaType;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import paging.StaffListCallback;
import slidefetch.JalraTraDataFetcher;
import slidefetch.JalraTraDataFetcherDefaults;

public abstract class BaseHomeFeedList extends StaffListCallback<HomeFeedResponse, QPhoto> implements JalraTraDataFetcher {
    /**
     * Static, so every list shares it. HomeFeedPageList sets it on the first completed fetch of
     * any list and never clears it.
     */
    public static boolean completedOnce;
    public int pageMode;

    @Override
    public void resetMode() {
        if (PatchProxy.applyVoid(this, BaseHomeFeedList.class, "3")) {
            return;
        }
        this.setPageMode(1);
    }

    public BaseHomeFeedList() {
        if (PatchProxy.applyVoid(this, BaseHomeFeedList.class, "1")) {
            return;
        }
        this.pageMode = 1;
    }

    public final void setPageMode(int mode) {
        this.pageMode = mode;
    }

    @Override
    public void onMediaTypeChanged(SlideMediaType mediaType) {
        if (PatchProxy.applyVoidOneRefs(mediaType, this, BaseHomeFeedList.class, "2")) {
            return;
        }
        this.setPageMode(2);
    }

    @Override
    public boolean hasPendingFetch() {
        // Subclasses may override these three. HomeFeedPageList replaces each of them with the
        // rules of its own fetch state.
        return JalraTraDataFetcherDefaults.hasPendingFetch(this);
    }

    @Override
    public boolean shouldLoadMore(boolean hasMore) {
        return JalraTraDataFetcherDefaults.shouldLoadMore(this, hasMore);
    }

    @Override
    public boolean hasMoreItems() {
        return JalraTraDataFetcherDefaults.hasMoreItems(this);
    }
}
