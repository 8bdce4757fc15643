/*
 * Fallback QR handler that accepts every scan. In handle, it shows an alert toast when the
 * normalized scan contains the normalized AppConfig default value, after first logging the scan
 * with code 4 to the album or camera scan log.
 */
package app.qrcode2;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.toast.KsToast;

import appconfig.AppConfig;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

import scanlog.QrScanLogger;

import util.StringUtils;
import com.kuaishou.llmerchant.R;

public class UnknownKwaiStringResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "UnknownKwaiString";
   }

   @Override
   public int getLevel() {
      return 1;
   }

   @Override
   public int getPriority() {
      return 2;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      // There is no PatchProxy check here; acceptance is unconditional and handle makes the
      // decision.
      return true;
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, UnknownKwaiStringResolver.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         String qrCodeResult = scanResult.getQRCodeResult();
         // Both sides pass through StringUtils.normalize before contains, so they are compared in
         // the same form. Empty text returns false without normalizing.
         if (!TextUtils.isEmpty(qrCodeResult) && StringUtils.normalize(qrCodeResult).contains(StringUtils.normalize(AppConfig.getDefaultValue()))) {
            if (scanResult.isFromAlbum()) {
               QrScanLogger.logAlbumScan(4, qrCodeResult);
            } else {
               QrScanLogger.logCameraScan(4, qrCodeResult);
            }

            KsToast.show(R.style.toast_style_alert, R.string.qrcode_unknown_app_link_toast);
            return true;
         } else {
            // false leaves the scan unhandled.
            return false;
         }
      }
   }
}
