package app.share5;

import android.graphics.Bitmap;
import android.view.View;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.model.CoverRequest;

import io.reactivex.Observable;

/**
 * One kind of share image: its size, layout and fallbacks. ShareBitmapFactory holds the bodies
 * that AbstractShareOperation hands on to; a share type supplies the cover source, the canvas size,
 * the layout and how the layout is bound.
 */
public interface ShareBitmapContext {
    int getImageSize();

    int getBackgroundResId();

    Bitmap renderShareBitmap(GifshowActivity activity, OperationModel model, Bitmap bitmap);

    Bitmap loadAvatarBitmap(OperationModel model);

    Bitmap loadOrCreateBitmap(OperationModel model, boolean useRefactor);

    void saveViewAsImage(String fileName, KwaiOperator op, Bitmap bitmap, int width, int height, Bitmap.Config config, int quality);

    void saveBitmap(String fileName, KwaiOperator op, Bitmap bitmap);

    int getDefaultImageRes();

    Observable<Bitmap> createQrCodeObservable(String content, String defaultShareUrl, int size);

    Bitmap getPlaceholderBitmap(OperationModel model);

    Bitmap convertViewToBitmap(View view);

    CoverRequest.ShareImageSource getCoverRequest(OperationModel model);

    int getImageWidth();

    int getImageHeight();

    int getLayoutRes();

    /** Fills the inflated layout with the operator's share and the given bitmap (cover or QR code). */
    void bindView(View view, KwaiOperator operator, Bitmap bitmap, int width, int height);
}
