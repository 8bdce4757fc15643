/*
 * Runnable posted by ScanMaskConsumer to show the scan mask. It logs the show. When the stored
 * request has a non-empty tag, it logs a decode event with the tag and the fragment hash. It then
 * builds a centred dialog with a title, the tag as content and a negative button handled by
 * MaskGuideClickListener, and keeps it in popupDialog. A missing or empty tag shows the
 * unknown-code toast and sends TRUE on the spotter subject instead.
 */
package app.qrcode.scan;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import alert.DialogBuilder;
import app.toast.KsToast;
import app.util3.JsonObjectBuilder;
import app.util3.ResUtil;
import dialog.CenterPopupStyle;
import dialog.PopupDialog;
import logging.AccountLogger;
import scanlog.QrScanLogger;
import qrcode.ScanParamsBuilder;
import scanlog.QrScanLogger;
import util.StringUtils;
import com.kuaishou.llmerchant.R;

public final class ShowMaskDialogTask implements Runnable {
    public final ScanMaskPresenter presenter;

    public ShowMaskDialogTask(ScanMaskPresenter scanMaskPresenter) {
        this.presenter = scanMaskPresenter;
    }

    @Override
    public final void run() {
        ScanMaskPresenter scanMaskPresenter = this.presenter;
        QrScanLogger.logShow(scanMaskPresenter.scanFragment, "QRCODE_MASK");
        // Reset first, so a run with no tag keeps no message from an earlier request.
        scanMaskPresenter.maskMessage = "";
        ScanParamsBuilder maskResult = scanMaskPresenter.maskResult;
        if (maskResult != null && !StringUtils.isEmpty(maskResult.mTag)) {
            String message = scanMaskPresenter.maskResult.mTag;
            scanMaskPresenter.maskMessage = message;
            Fragment fragment = scanMaskPresenter.scanFragment;
            if (fragment != null) {
                Class<QrScanLogger> loggerClass = QrScanLogger.class;
                int hashCode = fragment.hashCode();
                // The event is logged here unless patch slot 1 of QrScanLogger takes over; the
                // fragment's hash code serves as universalKey.
                if (!PatchProxy.applyVoidObjectInt(loggerClass, "1", null, message, hashCode)) {
                    JsonObjectBuilder jsonBuilder = JsonObjectBuilder.create();
                    jsonBuilder.put("status", "QRCODE_SCAN_MASK_SHOW");
                    jsonBuilder.put("msg", message);
                    jsonBuilder.putNumber("universalKey", hashCode);
                    AccountLogger.logEvent("QRCODE_SCAN_DECODE_EVENT", jsonBuilder.build());
                }
            }
            // A patch may return a ready DialogBuilder; otherwise one is built from resources.
            Object apply = PatchProxy.apply(scanMaskPresenter, ScanMaskPresenter.class, "9");
            DialogBuilder dialogBuilder;
            if (apply != PatchProxyResult.class) {
                dialogBuilder = (DialogBuilder) apply;
            } else {
                // The title is the resource string followed by a newline and a fixed second line.
                String title = ResUtil.getString(R.string.qrscan_mask_dialog_title)
                        + "\n\u4ee5\u4e0b\u94fe\u63a5\u975e\u5feb\u624b\u63d0\u4f9b\uff0c\u8bf7\u786e\u8ba4\u540e\u91cd\u65b0\u626b\u7801\u3002";
                PopupDialog.DialogBuilder builder = new DialogBuilder(scanMaskPresenter.scanFragment.getActivity());
                builder.setTitleText(title);
                builder.setNegativeTextRes(R.string.qrscan_mask_dialog_negative);
                builder.setContentText(scanMaskPresenter.maskMessage);
                builder.setNegativeListener(new MaskGuideClickListener(scanMaskPresenter));
                dialogBuilder = (DialogBuilder) CenterPopupStyle.applyCenterStyle(builder);
            }
            (scanMaskPresenter.popupDialog = dialogBuilder.build()).show();
        } else {
            // Without a tag there is no link to show, so a toast appears and the spotter subject
            // gets TRUE; that subject is injected optionally yet used here without a check.
            KsToast.showTextRes(R.style.toast_style_info, R.string.qrscan_unknown_code_toast);
            scanMaskPresenter.scanSpoterSubject.onNext(Boolean.TRUE);
        }
    }
}
