/*
 * Timer task that passes the scan box's current center and size to the preview on each run, so the
 * scan area follows layout changes of the box. Runs while the preview is missing or stopped do
 * nothing.
 */
package app.qrscan;

import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import java.util.TimerTask;

public class ScanFrameTask extends TimerTask {

    public final QRCodeScanManager box;

    public ScanFrameTask(QRCodeScanManager box) {
        this.box = box;
    }

    @Override
    public void run() {

        if (PatchProxy.applyVoid(this, ScanFrameTask.class, "1")) {
            return;
        }

        // ensure preview is Started
        if(box.preview == null || !box.preview.isPreviewing()) {
            return;
        }
        // Center and size of the scan box
        int x = box.scanBox.getLeft() + box.scanBox.getWidth()/2;
        // Center is computed from the box's position in its parent: left 100 and width 400 give x
        // = 300, and an odd width rounds down.
        int y = box.scanBox.getTop()  + box.scanBox.getHeight()/2;
        int w = box.scanBox.getWidth();
        int h = box.scanBox.getHeight();
        box.preview.updateScanArea(x, y, w, h);
    }
}
