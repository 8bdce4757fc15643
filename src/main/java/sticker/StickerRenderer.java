/*
 * Decodes a sticker's drawable resource and scales it into the sticker's rectangle on a bitmap the
 * caller owns.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util3.ResUtil;

/**
 * 绘制贴纸
 */
public final class StickerRenderer {
    public static void drawSticker(@Nullable StickerHost host, @NotNull StickerInfo sticker, Bitmap bitmapCanvas) {
        Intrinsics.checkNotNullParameter(bitmapCanvas, "bitmapCanvas");
        // A null sticker returns before any decoding and leaves the bitmap untouched.
        if (sticker == null) {
            return;
        }

        Bitmap sBitmap = BitmapFactory.decodeResource(ResUtil.getResources2(), sticker.resId);

        // The canvas draws straight into bitmapCanvas, so that bitmap must be mutable or the
        // Canvas constructor throws.
        Canvas canvas = new Canvas(bitmapCanvas);

        // 补丁可替换贴纸的绘制区域
        Object patchedRect = PatchProxy.apply(sticker, StickerInfo.class, "2");
        // Example: left 10, top 20, width 50 and height 30 give Rect(10, 20, 60, 50); the whole
        // decoded image is then scaled to fill that box.
        Rect stickerRect = patchedRect != PatchProxyResult.class
                ? (Rect) patchedRect
                : new Rect(sticker.left, sticker.top, sticker.width + sticker.left, sticker.height + sticker.top);
        canvas.drawBitmap(sBitmap, new Rect(0, 0, sBitmap.getWidth(), sBitmap.getHeight()), stickerRect, null);
    }
}
