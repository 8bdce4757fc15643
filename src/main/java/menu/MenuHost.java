package menu;

/**
 * Built by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1722432088): the share panel of a
 * photo, which the post bridge's shareToPhotoFeed opens. Its implementation ships with a plugin.
 */
public interface MenuHost extends share.SharePanelPlugin {
}
