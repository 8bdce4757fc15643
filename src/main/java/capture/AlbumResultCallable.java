/*
 * Turns an album pick into decoded code text: the first picked image's path is read from the
 * intent, loaded into a luminance source, binarized and decoded by a multi-format reader. Because
 * it runs as a Callable, every failure (no intent, no pick, no readable code) leaves call() as an
 * exception for the subscriber's error path.
 */
package capture;

import android.content.Intent;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.HybridBinarizer;
import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;
import com.velbeno.plugin.qrcode.api.zxing.decoding.BitmapLuminanceSource;

import java.util.List;
import java.util.concurrent.Callable;

import editorimage.EditorImageInfo;

/** Decodes the code in the image picked from the album (the first of "album_data_list"). */
public final class AlbumResultCallable implements Callable<String> {
    public final CaptureBaseFragment fragment;
    public final Intent intent;

    public AlbumResultCallable(CaptureBaseFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public String call() throws Exception {
        // A null intent and a missing extra both give a null list, so the single path check below
        // covers either case.
        List<?> list = intent == null ? null : (List<?>) intent.getSerializableExtra("album_data_list");
        // An empty list counts as no pick; a first element of any other type throws
        // ClassCastException.
        String path = list == null || list.isEmpty() ? null : ((EditorImageInfo) list.get(0)).path;
        if (path == null) {
            throw new IllegalArgumentException("No picked image");
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(path);
        // The ZXing reader throws NotFoundException when the image holds no code; only the text of
        // a found result is returned.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
