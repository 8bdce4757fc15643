package capture;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import io.reactivex.functions.Consumer;

/** No code found in the album image: the unknown-code mask shows its placeholder. */
public final class AlbumResultErrorConsumer implements Consumer<Throwable> {
    public final CaptureBaseFragment fragment;

    public AlbumResultErrorConsumer(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.showUnknownCode("", true);
    }
}
