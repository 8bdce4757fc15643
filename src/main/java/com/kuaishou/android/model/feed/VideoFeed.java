package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * A video item of a feed.
 */
public class VideoFeed extends BaseFeed {

    /** A video of a paid course. */
    public boolean isPayCourse() {
        VideoMeta meta = get(VideoMeta.class);
        return meta != null && meta.mIsPayCourse;
    }
}
