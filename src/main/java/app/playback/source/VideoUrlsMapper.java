/*
 * Stateless shared mapper that builds CdnSource.Params for a photo: URLs come from
 * PlayerSourceUtils.getCdnUrls, which logs and substitutes an empty array when none exist, and
 * defaultUrl comes from the photo's default video CDN URL.
 */
package app.playback.source;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import io.reactivex.functions.Function;

import playersource.CdnSource;

public final class VideoUrlsMapper implements Function {
    public static final VideoUrlsMapper INSTANCE = new VideoUrlsMapper();

    @Override
    public final Object apply(Object obj) {
        QPhoto photoItem = (QPhoto) obj;
        CDNUrl[] cdnUrls = PlayerSourceUtils.getCdnUrls(photoItem);
        String defaultUrl = photoItem.getDefaultVideoCdnUrl();
        CdnSource.Params params = new CdnSource.Params();
        params.urls = cdnUrls;
        params.defaultUrl = defaultUrl;
        return params;
    }
}
