package capture;

import android.view.View;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import io.reactivex.functions.Consumer;
import qrcode.ScanParamsBuilder;

/**
 * Mask events of the ZXing scan page (KEY_SHOW_MASK): one with the flag set shows its text on the
 * unknown-code mask, any other hides the mask.
 */
public final class ShowMaskConsumer implements Consumer<Object> {
    public final CaptureBaseFragment fragment;

    public ShowMaskConsumer(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        final ScanParamsBuilder maskResult = (ScanParamsBuilder) obj;
        View mask = fragment.unknownCodeMask;
        if (mask == null) {
            return;
        }
        mask.post(new Runnable() {
            @Override
            public void run() {
                if (maskResult != null && maskResult.mIsUsedForVoucherExchange) {
                    fragment.showUnknownCode(maskResult.mTag, false);
                } else {
                    fragment.unknownCodeMask.setVisibility(View.GONE);
                }
            }
        });
    }
}
