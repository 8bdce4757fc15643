package app.share5;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import app.share3.ShareBuilder;
import app.share3.ShareConfiguration;

/** The share configuration of a photo shared from a screen. */
public final class ShareTargetFactory {
    private ShareTargetFactory() {
    }

    public static ShareConfiguration buildTargets(GifshowActivity activity, QPhoto photo) {
        return new ShareBuilder(activity, "PHOTO", photo.getPhotoId(), null).build();
    }
}
