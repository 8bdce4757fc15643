/*
 * A copy-link handler bound to one photo; its only change from the base handler is that
 * showCopyTips does nothing.
 */
package share.platform;

import com.velbeno.gifshow.entity.QPhoto;

import app.share2.CopyLinkHandler;

import app.share3.ShareConfiguration;

import org.jetbrains.annotations.NotNull;

public final class PhotoShareTask<TConf extends ShareConfiguration> extends CopyLinkHandler<TConf> {
    @NotNull
    public final QPhoto photo;

    public PhotoShareTask(@NotNull QPhoto photo) {
        super();
        this.photo = photo;
    }

    @Override
    public void showCopyTips(@NotNull TConf conf) {
        // Copy tips are intentionally not shown.
    }
}
