/*
 * Finishes the hosting activity, which closes the scan page together with it.
 */
package capture;

import android.view.View;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

/** The back button of the ZXing scan page closes it. */
public final class LeftButtonClickListener implements View.OnClickListener {
    public final CaptureBaseFragment fragment;

    public LeftButtonClickListener(CaptureBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fragment that is not attached to an activity returns null here, and the tap then does
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
