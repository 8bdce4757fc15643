package app.share5;

import android.graphics.Bitmap;

import app.image.ImageSizes;
import app.model.CoverRequest;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function2;

/**
 * A share that sends a feed's share picture or mini-program cover: ShareCoverUtils holds the
 * bodies, which the implementing shares hand on to. The handler given to the compose methods may
 * change the cover bitmap before it is saved. The share image source is the share target's own
 * (ShareTargetDelegate.getShareImageSource).
 */
public interface CoverShareProvider {
    /** Makes the share picture through the image-feed path, with no saving or text painting. */
    Observable<OperationModel> transformModel(OperationModel model, Function2<OperationModel, Bitmap, Bitmap> bitmapHandler);

    /** Draws the mini-program cover of the model's feed. */
    Bitmap getShareBitmap(OperationModel model);

    /** The image-feed path: the cover thumbnail, then the share picture made from the feed. */
    Observable<OperationModel> composeModel(OperationModel model, boolean doSave, boolean doTextPaint, Function2<OperationModel, Bitmap, Bitmap> bitmapHandler);

    /** Draws the mini-program cover into the share folder and sets it as cover and share file. */
    Observable<OperationModel> loadModel(OperationModel model);

    /** The video-feed path: the share bitmap made from the cover thumbnail, saved as cover and share file. */
    Observable<OperationModel> composeCoverModel(OperationModel model, boolean doSave, boolean doTextPaint, Function2<OperationModel, Bitmap, Bitmap> bitmapHandler);

    Bitmap fetchCoverBitmap(ImageRequest request) throws InterruptedException, ExecutionException;

    /** The share source's cover when it loads, else the image- or video-feed path. */
    Observable<OperationModel> composeShareModel(OperationModel model, boolean doSave, boolean doTextPaint, Function2<OperationModel, Bitmap, Bitmap> bitmapHandler);

    /** The bitmap handler that keeps the bitmap as it is. */
    Bitmap decorateBitmap(OperationModel model, Bitmap bitmap);

    /** The feed's cover thumbnail at the size (resized to reqSize square when positive). */
    Bitmap drawFeedBitmap(BaseFeed feed, ImageSizes size, int reqSize);

    CoverRequest.ShareImageSource getShareImageSource(OperationModel model);
}
