/*
 * Provides the shared behaviour for share operations that render, load and save bitmaps. The
 * ShareBitmapContext calls on this type go to the ShareBitmapFactory singleton together with this
 * instance, while the image size comes from a dimension resource. Each instance also carries a
 * nullable platform string, which the constructor sets to "MINA".
 */
package app.share5;

import android.graphics.Bitmap;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;
import app.util3.ResUtil;

import org.jetbrains.annotations.Nullable;
import com.kuaishou.llmerchant.R;

/**
 * Base for share operations. Every ShareBitmapContext method it implements except getImageSize
 * forwards to ShareBitmapFactory with this instance, so a subclass overrides only what differs.
 */
public abstract class AbstractShareOperation implements ShareBitmapContext {
    /**
     * Platform tag for this operation; it is nullable because the constructor can return before
     * assigning it.
     */
    @Nullable
    public String platform;

    public AbstractShareOperation() {
        // When PatchProxy.applyVoid returns true, the constructor ends here and platform stays
        // null.
        if (PatchProxy.applyVoid(this, AbstractShareOperation.class, "1")) {
            return;
        }
        platform = "MINA";
    }

    @Override
    public int getImageSize() {
        // Any value other than PatchProxyResult.class from PatchProxy.apply replaces the normal
        // result and is unboxed through Number.
        Object result = PatchProxy.apply(this, AbstractShareOperation.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Otherwise the size is the share_image_size dimension, converted to whole pixels by
        // ResUtil.
        return ResUtil.getDimensionPixelSize(R.dimen.share_image_size);
    }

    @Override
    public int getBackgroundResId() {
        // Every forwarder passes this as the first argument, so the factory receives the concrete
        // subclass instance and not a separate context object.
        return ShareBitmapFactory.INSTANCE.getBackgroundResId(this);
    }

    @Override
    public Bitmap renderShareBitmap(GifshowActivity activity, OperationModel model, Bitmap bitmap) {
        return ShareBitmapFactory.INSTANCE.renderShareBitmap(this, activity, model, bitmap);
    }

    @Override
    public Bitmap loadAvatarBitmap(OperationModel model) {
        return ShareBitmapFactory.INSTANCE.loadAvatarBitmap(this, model);
    }

    @Override
    public Bitmap loadOrCreateBitmap(OperationModel model, boolean useRefactor) {
        return ShareBitmapFactory.INSTANCE.loadOrCreateBitmap(this, model, useRefactor);
    }

    @Override
    public void saveViewAsImage(String sharePlatform, KwaiOperator op, Bitmap bitmap, int width, int height, Bitmap.Config config, int quality) {
        ShareBitmapFactory.INSTANCE.saveViewAsImage(this, sharePlatform, op, bitmap, width, height, config, quality);
    }

    @Override
    public void saveBitmap(String sharePlatform, KwaiOperator op, Bitmap bitmap) {
        ShareBitmapFactory.INSTANCE.saveBitmap(this, sharePlatform, op, bitmap);
    }

    @Override
    public int getDefaultImageRes() {
        return ShareBitmapFactory.INSTANCE.getDefaultImageRes(this);
    }

    @Override
    public Observable createQrCodeObservable(String platform, String sessionId, int mode) {
        return ShareBitmapFactory.INSTANCE.createQrCodeObservable(this, platform, sessionId, mode);
    }

    @Override
    public Bitmap getPlaceholderBitmap(OperationModel model) {
        return ShareBitmapFactory.INSTANCE.getPlaceholderBitmap(this, model);
    }

    @Override
    public Bitmap convertViewToBitmap(View view) {
        return ShareBitmapFactory.INSTANCE.convertViewToBitmap(this, view);
    }
}
