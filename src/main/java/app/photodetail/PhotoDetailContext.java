/*
 * Bundles a photo with its detail parameters; the photo is annotated non-null.
 */
package app.photodetail;

import com.kwai.feature.api.feed.detail.router.PhotoDetailParam;
import com.velbeno.gifshow.entity.QPhoto;

public class PhotoDetailContext {
    @androidx.annotation.NonNull
    public QPhoto photo;
    public PhotoDetailParam detailParam;
}
