/*
 * Declares a source of bitmaps and share models for an image share. It offers a non-null default
 * bitmap, share image parameters built from an OperationModel, and nullable banner, card and
 * avatar bitmaps for a user. It also has two steps that each turn an OperationModel into an
 * Observable of OperationModel.
 */
package app.share5;

import android.graphics.Bitmap;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.share.OperationModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.CoverRequest;

import io.reactivex.Observable;

public interface ShareImageProvider {
    @NotNull
    Bitmap getDefaultBitmap();

    @NotNull
    CoverRequest.ShareImageSource createShareParams(@NotNull OperationModel model);

    @Nullable
    Bitmap getUserBanner(@NotNull User user);

    @Nullable
    Bitmap getUserCard(@NotNull User user, boolean needQrCode);

    @Nullable
    Bitmap getUserAvatar(@NotNull User user);

    /** The user's avatar; preview gives it postprocessed for the card's circle. */
    @Nullable
    Bitmap getAvatarBitmap(@NotNull User user, boolean preview);

    @NotNull
    Observable<OperationModel> prepareShareModel(@NotNull OperationModel model);

    @NotNull
    Observable<OperationModel> finishShareModel(@NotNull OperationModel model);
}
