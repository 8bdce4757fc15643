package capture;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import io.reactivex.functions.Consumer;

/** The text decoded from an album image is handled as a scan result from the album. */
public final class AlbumResultConsumer implements Consumer<String> {
    public final CaptureBaseFragment fragment;

    public AlbumResultConsumer(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String text) {
        fragment.handleScanResult(text, true);
    }
}
