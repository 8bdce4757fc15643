package app.photo.detail;

import app.factory.Readiness;
import photo.work.PhotoSelector;
import photo.work.PresenterProvider;

/**
 * Host-side access to the photo actions and the photo selector.
 */
public interface PhotoDetailHost extends Readiness {
    PresenterProvider getPhotoActions();

    PhotoSelector getPhotoSelector();
}
