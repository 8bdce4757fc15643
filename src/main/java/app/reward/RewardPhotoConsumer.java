/*
 * Copies reward info and the hyper tag from a freshly loaded photo into the meta of the photo held
 * at construction.
 */
package app.reward;

import com.kuaishou.android.model.mix.PhotoMetaHelper;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.functions.Consumer;

public final class RewardPhotoConsumer implements Consumer {

    public final QPhoto photo;

    public RewardPhotoConsumer(QPhoto photo){
        this.photo = photo;
    }

    @Override
    public void accept(Object obj) {
        QPhoto loadedPhoto = (QPhoto) obj;
        // Nothing is copied when the loaded photo, its meta, or its reward info is null; the held
        // photo's meta is passed as-is.
        if (loadedPhoto != null && loadedPhoto.getPhotoMeta()!= null && loadedPhoto.getPhotoMeta().mRewardPhotoInfo!= null) {
            PhotoMetaHelper.updateRewardPhotoInfo(photo.getPhotoMeta(), loadedPhoto.getPhotoMeta().mRewardPhotoInfo,loadedPhoto.getPhotoMeta().mHyperTag);
        }
    }
}
