package feedfetch;

import com.velbeno.gifshow.detail.jalratra.SlideMediaType;

import homefeed.HomeFeedPageList;

/**
 * What a home feed list fetches for a slide page: the media type and how many more pages to try
 * for live streams before giving up.
 */
public class SlideFetchState {
    public final HomeFeedPageList pageList;

    public SlideMediaType mediaType = SlideMediaType.ALL;

    public int noMoreCheckCount;

    public int maxCheckNoMorePage;

    public SlideFetchState(HomeFeedPageList pageList) {
        this.pageList = pageList;
    }

    public void resetMode() {
        mediaType = SlideMediaType.ALL;
        noMoreCheckCount = 0;
    }
}
