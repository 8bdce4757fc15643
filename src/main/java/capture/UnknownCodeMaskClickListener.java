/*
 * Hides the unknown-code mask and sends restart_preview to the fragment's handler so that preview
 * and decoding start again.
 */
package capture;

import android.view.View;

import com.kuaishou.llmerchant.R;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

/** A tap on the unknown-code mask hides it and scans again. */
public final class UnknownCodeMaskClickListener implements View.OnClickListener {
    public final CaptureBaseFragment fragment;

    public UnknownCodeMaskClickListener(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The mask is read without a null check, so it must exist whenever this listener is set.
        fragment.unknownCodeMask.setVisibility(View.GONE);
        // Without a handler only the mask is hidden, and no restart is asked for.
        if (fragment.handler != null) {
            fragment.handler.sendEmptyMessage(R.id.restart_preview);
        }
    }
}
