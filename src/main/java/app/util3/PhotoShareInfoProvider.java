/*
 * Builds share parameters for a photo from the share configuration. String resources give the
 * default title, description and source name, and the photo's user gives the icon. When the
 * configuration carries a share object, its non-null title, subtitle and bottom text replace those
 * defaults, and its URL and cover URLs are taken as given. The photo's cover thumbnails are used
 * only when the share object added no image URL.
 */
package app.util3;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.share.ShareToolKt;

import app.feed2.FeedUtils;
import app.garnevio.GarneVioResultProvider;
import app.share3.ShareConfiguration;
import model.PageMetrics;
import app.share5.ShareParams;
import app.sharekit.ShareResult;
import app.sharekit.ShareResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PhotoShareInfoProvider implements GarneVioResultProvider {
    public final QPhoto photo;

    @Override
    public final ShareResult provideResult(ShareConfiguration configuration) {
        QPhoto photo = this.photo;
        PageMetrics.ShareData shareData;
        // Missing share info or missing share-any data leaves shareData null, which skips every
        // override below.
        if (configuration.getShareInfo() != null && configuration.getShareInfo().mShareAnyData != null) {
            shareData = configuration.getShareInfo().mShareAnyData.mShareObject;
        } else {
            shareData = null;
        }
        ShareParams shareParams = new ShareParams();
        // Title and source name read the same resource, so they match unless the share object
        // overrides one of them.
        shareParams.mTitle = ResUtil.getString2(2131757324);
        shareParams.mDesc = ResUtil.getString2(2131757323);
        shareParams.mSourceName = ResUtil.getString2(2131757324);
        if (photo.getUser() != null) {
            // The first avatar URL is preferred. A null or empty avatar array falls back to the
            // single mAvatar field.
            if (photo.getUser().mAvatars != null && photo.getUser().mAvatars.length > 0) {
                shareParams.mIconUrl = photo.getUser().mAvatars[0].mUrl;
            } else {
                shareParams.mIconUrl = photo.getUser().mAvatar;
            }
        }

        List<String> imageUrls = new ArrayList<>();
        shareParams.mImageUrls = imageUrls;
        if (shareData != null) {
            if (shareData.mTitle != null) {
                shareParams.mTitle = shareData.mTitle;
            }

            if (shareData.mSubTitle != null) {
                shareParams.mDesc = shareData.mSubTitle;
            }

            // Unlike the other fields, the URL is copied even when it is null.
            shareParams.mUrl = shareData.mShareUrl;
            if (shareData.mBottomText != null) {
                shareParams.mSourceName = shareData.mBottomText;
            }

            imageUrls.addAll(Arrays.asList(shareData.mCoverUrls));
        }

        CoverMeta coverMeta = FeedUtils.getCoverMeta(photo.mEntity);
        // Size is checked after the share-object step, so an empty mCoverUrls array still lets
        // thumbnails in. Zero cover URLs and three thumbnails give three image URLs.
        if (shareParams.mImageUrls.size() == 0 && coverMeta != null) {
            CDNUrl[] thumbnailUrls = coverMeta.mCoverThumbnailUrls;
            int length = thumbnailUrls.length;

            for (int i = 0; i < length; i++) {
                CDNUrl cdnUrl = thumbnailUrls[i];
                shareParams.mImageUrls.add(cdnUrl.mUrl);
            }
        }

        return ShareResults.ofShare(shareParams, ShareToolKt.getShareId(configuration));
    }

    public PhotoShareInfoProvider(QPhoto photo) {
        this.photo = photo;
    }
}
