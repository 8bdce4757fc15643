/*
 * Contract for a host that supplies a primary and a secondary sticker, each nullable, and is told
 * which bitmap a sticker was drawn on.
 */
package sticker;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 提供贴纸并接收绘制结果的宿主
 */
public interface StickerHost {
    @Nullable
    StickerInfo getSticker();

    @Nullable
    StickerInfo getSecondarySticker();


    void onStickerRendered(@Nullable StickerInfo sticker, @NotNull Bitmap targetBitmap);
}
