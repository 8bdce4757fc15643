package app.photo.detail;

import app.factory.Readiness;
import com.velbeno.gifshow.entity.QPhoto;
import photodetail.PhotoDetailPlugin;
import photo.work.PhotoSelector;
import photo.work.PresenterProvider;

/**
 * Host-side access to the photo actions and the photo selector.
 */
public interface PhotoDetailHost extends Readiness, PhotoDetailPlugin {
    PresenterProvider getPhotoActions();

    PhotoSelector getPhotoSelector();

    /** The photos the detail page holds. */
    Iterable<QPhoto> getPhotos();

    /** The photo on screen, or null. */
    QPhoto getCurrentPhoto();
}
