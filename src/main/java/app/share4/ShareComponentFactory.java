package app.share4;

import app.share3.ShareConfiguration;
import shareconfig.ShareAppIdConfig;
import app.share3.ShareServiceFactory;
import com.velbeno.gifshow.entity.QPhoto;

/**
 * Provides the link, image and marker sources used to share a photo.
 */
public interface ShareComponentFactory {
    ShareLinkSource getLinkSource();

    /** The app ids that the share platforms know this app by. */
    ShareAppIdConfig getAppIdConfig();

    ShareImageProvider getImageProvider();

    ShareMarker getMarker();

    <T extends ShareConfiguration> ShareServiceFactory<T> createPhotoConfig(QPhoto photo);
}
