/*
 * Picks a picture address from the photo's image metadata. With a non-negative index it takes the
 * first CDN address of that atlas picture; otherwise it builds a URL from the single picture's
 * first CDN host and first path. Every picture is saved to the photo's file from PhotoDownloader.
 */
package downloadtask;

import android.app.Activity;

import com.kuaishou.android.model.mix.ImageMeta;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.List;

import app.photo.download.PhotoDownloader;
import downloadcallback.DownloadCallback;
import downloadsource.DownloadSource;
import com.kuaishou.android.model.mix.ImageMetaExt;

/** Downloads a picture: the single picture of an image item, or the atlas picture at an index. */
public class SinglePhotoDownloadTask extends DownloadTask {
    /**
     * -1 selects the single picture; 0 or more is an atlas index.
     */
    private final int index;

    public SinglePhotoDownloadTask(Activity activity, QPhoto photo, DownloadSource source, DownloadCallback callback) {
        this(activity, photo, source, callback, -1);
    }

    public SinglePhotoDownloadTask(Activity activity, QPhoto photo, DownloadSource source, DownloadCallback callback, int index) {
        super(activity, photo, source, callback);
        this.index = index;
    }

    @Override
    protected String getUrl() {
        ImageMeta meta = photo.mEntity.get(ImageMeta.class);
        if (meta == null) {
            return null;
        }
        if (index >= 0) {
            List<CDNUrl> urls = ImageMetaExt.getAtlasPhotoCdn(meta, index);
            // Only the first CDN address is used; the others are never tried.
            return urls.isEmpty() ? null : urls.get(0).getUrl();
        }
        ImageMeta.Atlas picture = meta.getSinglePictureIfValid();
        // Any missing part of the single picture means there is no address, and start then reports
        // a failure.
        if (picture == null || picture.mCdnList == null || picture.mCdnList.length == 0
                || picture.mList == null || picture.mList.length == 0) {
            return null;
        }
        String path = picture.mList[0];
        return "https://" + picture.mCdnList[0].mCdn + (path.startsWith("/") ? "" : "/") + path;
    }

    @Override
    protected File getFile() {
        // The same target file is used whatever index was chosen.
        return PhotoDownloader.getPhotoFile(photo);
    }
}
