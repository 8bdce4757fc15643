package app.share4;

import com.velbeno.gifshow.entity.QPhoto;

import app.share3.ShareConfiguration;
import app.share3.ShareServiceFactory;
import shareconfig.ShareAppIdConfig;

/**
 * The app's share components (IOC singleton 152957924). No share platform has registered an app
 * id for this build, so every id is empty; the photo share's link, image and marker sources are
 * not in this build.
 */
public class ShareComponentFactoryImpl implements ShareComponentFactory {

    private final ShareAppIdConfig appIdConfig = new ShareAppIdConfig("", "", "");

    @Override
    public ShareLinkSource getLinkSource() {
        return null;
    }

    @Override
    public ShareAppIdConfig getAppIdConfig() {
        return appIdConfig;
    }

    @Override
    public ShareImageProvider getImageProvider() {
        return null;
    }

    @Override
    public ShareMarker getMarker() {
        return null;
    }

    @Override
    public <T extends ShareConfiguration> ShareServiceFactory<T> createPhotoConfig(QPhoto photo) {
        return null;
    }
}
