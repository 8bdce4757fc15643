/*
 * Mutable sticker placement in bitmap coordinates, plus the drawable resource id.
 */
package sticker;

/**
 * 贴纸
 */
public final class StickerInfo{
    public int left;
    public int top;
    public int width;
    public int height;
    public int resId;
}
