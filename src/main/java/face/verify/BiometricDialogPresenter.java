/*
 * Drives the user-facing side of a local biometric check and reports its outcome. showLoading
 * opens a loading dialog through the shared controller and starts the timer. A later onFinish,
 * onBackPressed or onError dismisses that dialog, shows a toast or dialog picked by mode or error
 * code, and then always calls reportLocalResult. The UI steps run only while the controller's
 * uiDisabled is false and a loading dialog was stored, but the report and debug log run in every
 * case. showLoading must come first, since the reported cost is measured from the time it records.
 */
package face.verify;

import android.app.Activity;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.KwaiDialogFragment;

import com.kwai.component.upgrade.UpgradeDialogListeners;
import com.kwai.middleware.facerecognition.utils.LoadingFragmentDialog;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import dialog.CenterPopupStyle;
import dialog.PopupDialog;

import alert.DialogBuilder;

import app.toast.ToastFactory;

import facerecognition.bridge.FaceRecognitionLog;

import java.util.HashMap;

import report.FaceReporter;

import model.VerifyResult;
import model.LocalVerifyReport;

import biometric.BiometricDialogController;
import biometric.DialogClickListener;
import biometric.DialogShowTask;

import util.FeatureUtil;
import com.kuaishou.llmerchant.R;

public class BiometricDialogPresenter implements BiometricFinishListener, BiometricBackListener {
    public BiometricDialogController dialogController;
    public int mode;
    public long startTime;
    public String bizCode;

    public BiometricDialogPresenter(String bizCode, FragmentActivity activity, int mode, boolean cancelable){
        // The controller holds the activity, mode and loading dialog that the callbacks below read
        // back, and the mode is also kept on this object for the report.
        dialogController = new BiometricDialogController(activity, cancelable, mode);
        this.bizCode = bizCode;
        this.mode = mode;
    }
    @Override
    public void showLoading() {
        BiometricDialogController controller = dialogController;
        // The dialog is stored on the controller so that finishVerify and onError can later
        // dismiss the same instance.
        if (!controller.uiDisabled) {
            (controller.loadingDialog = new LoadingFragmentDialog()).show(controller.activity.getSupportFragmentManager(), "BiometricLoadingDialog");
        }
        // Taken even when the UI is disabled, so the reported cost covers the check either way.
        startTime = SystemClock.elapsedRealtime();
    }
    @Override
    public void onFinish(HashMap<String, String> result){
        finishVerify(result);
    }
    @Override
    public void onBackPressed() {
        finishVerify(null);
    }
    /**
     * Shared by onFinish and onBackPressed, so both paths show the same toast and report code 1.
     */
    public void finishVerify(HashMap<String, String> result) {
        BiometricDialogController controller = dialogController;
        if (!controller.uiDisabled) {
            KwaiDialogFragment loadingDialog = controller.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // The finish message depends on the biometric mode.
                int dialogMode = controller.mode;
                // Modes 1 and 3 get their own messages, and any other mode falls through to the
                // generic verify-success text.
                if (dialogMode == 1) {
                    ToastFactory.showNotice(R.string.biometric_enable_success);
                } else if (dialogMode == 3) {
                    ToastFactory.showNotice(R.string.biometric_disable_success_mode3);
                } else {
                    ToastFactory.showNotice(R.string.biometric_verify_success);
                }
            }
        }
        // Code 1 marks a finished check in the report, and it is sent even when no toast was
        // shown.
        reportLocalResult(1);
        FaceRecognitionLog.logDebug("biometric check finish!");
    }
    @Override
    public void onError(int errorCode, String errorMsg) {
        BiometricDialogController controller = dialogController;
        if (!controller.uiDisabled) {
            KwaiDialogFragment loadingDialog = controller.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                Activity activity = controller.activity;
                int dialogMode = controller.mode;
                // The error codes are checked before the mode, so code 10004 in mode 1 shows the
                // unavailable alert rather than the enable-failed one.
                if (errorCode == 10001) {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setDialogOption(KwaiDialogOption.DEFAULT);
                    builder.setContentText(activity.getText(R.string.biometric_not_enrolled));
                    builder.setCancelable(false);
                    builder.setPositiveText(activity.getText(R.string.biometric_go_to_settings));
                    builder.setPositiveListener(new DialogClickListener(activity));
                    builder.setNegativeText(activity.getText(R.string.biometric_cancel));
                    builder.setNegativeListener(UpgradeDialogListeners.NEGATIVE);
                    PopupDialog.DialogBuilder popupBuilder = CenterPopupStyle.applyCenterStyle(builder);
                    // The not-enrolled dialog is not shown directly here; it is wrapped in a
                    // DialogShowTask and handed to FeatureUtil.post. Its positive button uses a
                    // DialogClickListener built on the same activity.
                    FeatureUtil.post(new DialogShowTask(popupBuilder));
                } else if (errorCode == 10004) {
                    ToastFactory.showAlert(R.string.biometric_unavailable);
                } else if (errorCode == 20003) {
                    // 20003 is the only case that shows the caller's errorMsg text instead of a
                    // string resource.
                    ToastFactory.showAlertText(errorMsg);
                } else if (dialogMode == 1) {
                    ToastFactory.showAlert(R.string.biometric_enable_failed);
                } else if (dialogMode == 3) {
                    ToastFactory.showAlert(R.string.biometric_disable_failed_mode3);
                } else {
                    ToastFactory.showAlert(R.string.biometric_verify_failed);
                }
            }
        }
        // errorCode goes into the report unchanged, alongside the 1 that finishVerify uses.
        reportLocalResult(errorCode);
        FaceRecognitionLog.logDebug("biometric check error! errorCode: " + errorCode + ", errorMsg: " + errorMsg);
    }
    public final void reportLocalResult(int errorCode) {
        // Milliseconds since showLoading: a start of 5000 and a current time of 5750 give 750. If
        // showLoading never ran, startTime is 0 and the value is the time since boot, and the int
        // cast wraps after about 24.8 days.
        int costTime = (int) (SystemClock.elapsedRealtime() - startTime);
        LocalVerifyReport report = new LocalVerifyReport(mode, errorCode, costTime, bizCode);
        FaceReporter.logCustomEvent("face_recognition", "VERIFY_LOCAL_BIOMETRIC", report);
    }

    @Override
    public void onResultReceived(VerifyResult response) {
        BiometricCallbackUtils.notifyResult(this, response);
    }
}
