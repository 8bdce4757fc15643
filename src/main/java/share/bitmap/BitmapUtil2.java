/*
 * Turns share images into bytes: it decodes a base64 string into a Bitmap, and it encodes a Bitmap
 * into a byte array that fits a size limit. reduceImageSize first lets PatchProxy supply the bytes
 * or a replacement bitmap. It then hands the bitmap to cyclicCompress, which lowers JPEG quality
 * and afterwards shrinks width and height until the encoded bytes fit. Finally it recycles the
 * bitmaps it used, so a caller must not touch its bitmap after reduceImageSize has compressed it.
 */
package share.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import okio.ByteString;

import ioutil.IoUtil;

import azeroth.AzerothHolder;

public class BitmapUtil2 {

    /**
     * 将 base64 字符串解码成 bitmap
     *
     * @param base64 编码过的图片数据
     * @return 如果解码无异常, 返回 bitmap, 否者返回 null
     */
    public static Bitmap decodeBase64Bitmap(@androidx.annotation.NonNull String base64) {
        // Each public method first asks PatchProxy, and any value other than the
        // PatchProxyResult.class marker is returned in place of the body below.
        Object result = PatchProxy.applyOneRefs(base64, null, BitmapUtil2.class, "9");
        if (result != PatchProxyResult.class) {
            return (Bitmap) result;
        }
        try {
            // Any failure ends in the catch and returns null, such as a string that is not valid
            // base64, for which decodeBase64 returns null and toByteArray then throws.
            // BitmapFactory itself also returns null for bytes it cannot decode.
            byte[] decodedString = ByteString.decodeBase64(base64).toByteArray();
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * 如果有必要, 压缩(通过压缩质量或缩小宽高)并返回压缩后的字节数组
     * <p>
     * 至于压缩的大小限制, 如果没有指定(即 <code>sizeLimit <= 0</code>), 则不作压缩处理
     * <p>
     * 注意: 如果压缩后仍超过大小限制, 则会进行指数级的缩小宽高处理(保持宽高比); 传入的 bitmap 会被回收
     *
     * @param bitmap    需要检测的 bitmap 元素
     * @param sizeLimit 图片数据大小限制
     * @return 压缩后的字节数组
     */
    public static byte[] reduceImageSize (@androidx.annotation.NonNull Bitmap bitmap, @androidx.annotation.NonNull Bitmap.CompressFormat format, int sizeLimit) {
        Object result = PatchProxy.applyObjectObjectInt(BitmapUtil2.class, "3", null, bitmap, format, sizeLimit);
        if (result != PatchProxyResult.class) {
            return (byte[]) result;
        }
        byte[] byteArray = null;
        // Two more PatchProxy checks follow. One can return the final bytes outright and the other
        // can replace the bitmap to compress; persistBitmap stays the input bitmap when neither
        // applies.
        if (PatchProxy.isSupport(BitmapUtil2.class)) {
            Object fullResult = PatchProxy.apply(new Object[] { bitmap, format, 0, 0, sizeLimit }, null, BitmapUtil2.class, "4");
            if (fullResult != PatchProxyResult.class) {
                return (byte[]) fullResult;
            }
        }
        Bitmap persistBitmap = bitmap;
        Object scaled = PatchProxy.applyObjectIntInt(BitmapUtil2.class, "5", null, bitmap, 0, 0);
        if (scaled != PatchProxyResult.class) {
            persistBitmap = (Bitmap) scaled;
        }
        if (persistBitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // 这里试试循环压缩
            byteArray = cyclicCompress(persistBitmap, stream, format, sizeLimit);
            // 只有当原bitmap和persistBitmap不是同一个对象时, 才分别回收
            bitmap.recycle();
            // The input was already recycled just above, so a replacement bitmap is recycled only
            // when it is a different object; recycling the same object twice is avoided this way.
            if (bitmap != persistBitmap) {
                persistBitmap.recycle();
            }
            IoUtil.closeQuietly(stream);
        }
        return byteArray;
    }

    /**
     * 基于循环进行压缩, 优先循环压缩质量, 其次缩小宽高
     * <p>
     * 该方式, 使用有一定风险, 会有 OOM 的风险; 缩放失败时直接返回当前结果
     *
     * @param src        需要压缩的数据
     * @param dst        需要压缩得到的目标数据
     * @param format     压缩格式
     * @param sizeLimit  最大值, 如果 <= 0, 则表示没有限制
     */
    public static byte[] cyclicCompress(@androidx.annotation.NonNull Bitmap src, @androidx.annotation.NonNull ByteArrayOutputStream dst, @androidx.annotation.NonNull Bitmap.CompressFormat format, int sizeLimit) {
        if (PatchProxy.isSupport(BitmapUtil2.class)) {
            Object result = PatchProxy.applyFourRefs(src, dst, format, sizeLimit, null, BitmapUtil2.class, "6");
            if (result != PatchProxyResult.class) {
                return (byte[]) result;
            }
        }
        // quality starts at 100 and ratio at 1, so the first encoding is the full-size bitmap at
        // top quality; counter only feeds the log line at the end.
        int quality = 100;
        float ratio = 1F;
        int counter = 0;
        // 给定初值
        src.compress(format, quality, dst);
        byte[] b = dst.toByteArray();
        // A sizeLimit of 0 or less skips the loop, so the bytes of that first full-quality
        // encoding are returned as they are.
        while (sizeLimit > 0 && b.length > sizeLimit) {
            counter++;
            // png 格式, 忽视压缩质量
            // jpeg 格式, 每次-5, 降到 80 后, 再改用宽高压缩
            if (format == Bitmap.CompressFormat.JPEG && quality > 80) {
                quality -= 5;
            } else {
                ratio *= 0.9F;
            }
            // dst must be emptied before each new encoding, otherwise the new bytes would be
            // appended to the old ones and b would only grow.
            dst.reset();
            // Width and height are truncated toward zero and always computed from the original
            // src, never from the previous scaled copy.
            int w = (int) (src.getWidth() * ratio);
            int h = (int) (src.getHeight() * ratio);
            try {
                // While ratio is still 1, src is encoded directly. Each scaled copy is recycled
                // right after encoding, so at most one extra bitmap exists at a time.
                Bitmap temp = ratio == 1 ? src : Bitmap.createScaledBitmap(src, w, h, true);
                temp.compress(format, quality, dst);
                b = dst.toByteArray();
                if (temp != src) {
                    temp.recycle();
                }
            } catch (Exception ex) {
                AzerothHolder.get().getLogger().error("ShareDebugLog", "BitmapUtil - cyclicCompress - createScaledBitmap - failed!!", ex);
                // b still holds the last complete encoding here, which may be larger than
                // sizeLimit.
                return b;
            }
        }

        AzerothHolder.get().getLogger().info("ShareDebugLog",
                String.format(Locale.getDefault(), "BitmapUtil - reduceImageFileResolution - reduced %d times", counter));

        return b;
    }

}
