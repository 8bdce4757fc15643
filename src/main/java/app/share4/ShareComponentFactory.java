package app.share4;

import app.share3.ShareConfiguration;
import app.share3.ShareServiceFactory;
import com.velbeno.gifshow.entity.QPhoto;

/**
 * Provides the link, image and marker sources used to share a photo.
 */
public interface ShareComponentFactory {
    ShareLinkSource getLinkSource();

    ShareImageProvider getImageProvider();

    ShareMarker getMarker();

    <T extends ShareConfiguration> ShareServiceFactory<T> createPhotoConfig(QPhoto photo);
}
