package com.kwai.library.slide.base.pagelist;

import com.velbeno.gifshow.entity.QPhoto;

/**
 * Paged list of one author's profile feed, shown in the slide player.
 */
public class ProfileFeedPageList {

    /** The photo the slide player opened the profile feed from, if any. */
    public QPhoto currentPhoto;

    /** When set, a live stream at the head of the first page stays in the list. */
    public boolean keepFirstLive;

    /** Whether the first page's leading live stream was dropped. */
    public boolean firstLiveRemoved;

    /** The cursor of the next page; null until the first page has been read. */
    public String pcursor;

    public boolean isFirstPage() {
        return pcursor == null;
    }
}
