package video;

import com.kuaishou.android.model.mix.VideoMeta;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Picks a video's play address.
 */
public final class VideoCdnUtils {
    private VideoCdnUtils() {
    }

    /** The first of the video's addresses, or null when it has none. */
    public static CDNUrl getCdnUrl(VideoMeta videoMeta) {
        return videoMeta.mVideoUrls == null || videoMeta.mVideoUrls.length == 0 ? null : videoMeta.mVideoUrls[0];
    }
}
