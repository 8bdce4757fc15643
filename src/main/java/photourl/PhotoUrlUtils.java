package photourl;

import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

/** The addresses of a photo's media. */
public final class PhotoUrlUtils {
    private PhotoUrlUtils() {
    }

    /** The video's CDN addresses; null when the photo has none. */
    public static CDNUrl[] getVideoUrls(QPhoto photo) {
        VideoMeta meta = photo.getEntity().get(VideoMeta.class);
        return meta != null && meta.mVideoUrls != null && meta.mVideoUrls.length > 0 ? meta.mVideoUrls : null;
    }

    /** The addresses of the photo's still image (its cover); null when it has none. */
    public static CDNUrl[] getPhotoUrls(QPhoto photo) {
        CoverMeta meta = photo.getEntity().get(CoverMeta.class);
        return meta != null ? meta.mCoverUrls : null;
    }

    /** Which CDNs serve the video, in order, e.g. "cdnA,cdnB"; "" when none. */
    public static String getSpeedInfo(QPhoto photo) {
        CDNUrl[] urls = getVideoUrls(photo);
        StringBuilder info = new StringBuilder();
        if (urls != null) {
            for (CDNUrl url : urls) {
                if (info.length() > 0) {
                    info.append(',');
                }
                info.append(url.mCdn);
            }
        }
        return info.toString();
    }
}
