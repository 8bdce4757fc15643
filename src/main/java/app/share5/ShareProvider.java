package app.share5;

import android.graphics.Bitmap;

import app.model.CoverRequest;

import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;

import java.util.concurrent.ExecutionException;

/**
 * A share that needs a cover image before it is sent: CoverBitmaps holds the bodies, which the
 * implementing shares hand on to. The share image source is the share target's own
 * (ShareTargetDelegate.getShareImageSource).
 */
public interface ShareProvider {
    /** Emits the model once it has a cover, building one from the share source if it has none. */
    Observable<OperationModel> prepareModel(OperationModel model);

    /** Draws the tag-page cover of the model. */
    Bitmap getModelBitmap(OperationModel model);

    /** Renders the tag-page cover into a file and sets it as the model's cover. */
    Observable<OperationModel> loadShareModel(OperationModel model);

    /** The drawable resource used when no cover can be loaded. */
    int getBitmapSize();

    Bitmap fetchBitmap(ImageRequest request) throws InterruptedException, ExecutionException;

    /** Loads the share source's cover (or the default) into a file and sets it as the cover. */
    Observable<OperationModel> shareModelAsync(OperationModel model);

    /** As shareModelAsync, fitted to the source's cover width and height. */
    Observable<OperationModel> processShareModel(OperationModel model);

    Bitmap getDefaultBitmap();

    CoverRequest.ShareImageSource getShareImageSource(OperationModel model);
}
