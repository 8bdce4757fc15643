/*
 * Connects an OCR flow to the shared ToygerResultReporter and ToygerConfigHolder singletons. init
 * sets the work state to INIT. The update methods write the captured front and back images and the
 * recognized name and number into the reporter's faceResult. The getters pass configuration
 * through: OSS use and settings, the UI listener, and which verify activity to open.
 */
package face.ocr;

import android.app.Activity;

import com.dtf.face.WorkState;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.ui.ToygerLandActivity;
import com.dtf.face.ui.ToygerPortActivity;
import com.dtf.face.verify.IOcrResultCallback;

import facecore.ToygerConfigHolder;
import facecore.ToygerResultReporter;

public class OcrResultCallbackImpl implements IOcrResultCallback {
    @Override
    public void init() {
        ToygerResultReporter toygerResultReporter = ToygerResultReporter.getInstance();
        toygerResultReporter.updateWorkState(WorkState.INIT);
    }

    @Override
    public boolean needUseOss() {
        return ToygerConfigHolder.getInstance().needUseOss();
    }

    @Override
    public void updateFrontBitmap(byte[] bytes) {
        ToygerResultReporter.getInstance().faceResult.frontImage = bytes;
    }

    @Override
    public void updateBackBitmap(byte[] bytes) {
        ToygerResultReporter.getInstance().faceResult.backImage = bytes;
    }

    @Override
    public void updateOcrInfo(String name, String num) {
        // A new OCRInfo replaces any earlier one, so each call sets name and number together.
        OCRInfo ocrInfo = new OCRInfo();
        ocrInfo.name = name;
        ocrInfo.num = num;
        ToygerResultReporter.getInstance().faceResult.ocrInfo = ocrInfo;
    }

    @Override
    public Class<? extends Activity> getFaceVerifyClazz() {
        // Orientation is read from config on every call, and landscape selects ToygerLandActivity.
        return ToygerConfigHolder.getInstance().isLandscape() ? ToygerLandActivity.class : ToygerPortActivity.class;
    }


    @Override
    public void sendResAndExit(String errorCode) {
        // The error code goes out with an empty second argument.
        ToygerResultReporter.getInstance().sendResponse(errorCode,  "");
    }

    @Override
    public OSSConfig getOSSConfig() {
        return ToygerConfigHolder.getInstance().getOssConfig();
    }

    @Override
    public IDTUIListener getUiCustomListener() {
        return ToygerConfigHolder.getInstance().getUiCustomListener();
    }
}
