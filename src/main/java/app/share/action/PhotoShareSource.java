/*
 * Result provider that turns its stored QPhoto into a ShareObject. It passes the photo's entity,
 * an empty string and the share id taken from the given ShareConfiguration to
 * ShareObjectFactory.ofShare.
 */
package app.share.action;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.share.ShareToolKt;

import app.garnevio.GarneVioResultProvider;
import app.share3.ShareConfiguration;
import sharemodel.ShareObject;
import sharemodel.ShareObjectFactory;

public final class PhotoShareSource implements GarneVioResultProvider {
    public final QPhoto photo;

    @Override
    public final ShareObject provideResult(ShareConfiguration conf) {
        return ShareObjectFactory.ofShare(this.photo.mEntity, "", ShareToolKt.getShareId(conf));
    }

    public PhotoShareSource(QPhoto photo) {
        this.photo = photo;
    }
}
