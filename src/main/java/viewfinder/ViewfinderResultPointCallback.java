/*
 * Links the ZXing decoder to the viewfinder: each candidate point the decoder reports while
 * scanning is passed straight to the view.
 */
package viewfinder;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.velbeno.plugin.qrcode.api.zxing.view.ViewfinderView;

/** Shows each point the decoder finds on the viewfinder. */
public final class ViewfinderResultPointCallback implements ResultPointCallback {
    /**
     * Fixed at construction, so every point goes to this one view.
     */
    private final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
