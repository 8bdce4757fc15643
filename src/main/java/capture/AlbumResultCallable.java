package capture;

import android.content.Intent;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.HybridBinarizer;
import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;
import com.velbeno.plugin.qrcode.api.zxing.decoding.BitmapLuminanceSource;

import java.util.concurrent.Callable;

/** Decodes the code in the image picked from the album (its path is the intent's data or "album_path"). */
public final class AlbumResultCallable implements Callable<String> {
    public final CaptureBaseFragment fragment;
    public final Intent intent;

    public AlbumResultCallable(CaptureBaseFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public String call() throws Exception {
        String path = intent == null ? null : intent.getStringExtra("album_path");
        if (path == null && intent != null && intent.getData() != null) {
            path = intent.getData().getPath();
        }
        if (path == null) {
            throw new IllegalArgumentException("No picked image");
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(path);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
