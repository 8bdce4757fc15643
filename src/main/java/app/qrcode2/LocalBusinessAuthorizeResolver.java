/*
 * QR handler that hands the raw scan text back to the activity that started the scanner. canHandle
 * asks BusinessAuthHelper whether the scan's page source is authorized. handle returns the text as
 * the activity result and closes the screen.
 */
package app.qrcode2;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import module.loader.BusinessAuthHelper;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

public class LocalBusinessAuthorizeResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "LocalBusinessAuthorize";
   }

   @Override
   public int getLevel() {
      return 2;
   }

   @Override
   public int getPriority() {
      return 890;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, LocalBusinessAuthorizeResolver.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         // The decision depends only on where the scan came from, not on its content.
         return BusinessAuthHelper.isAuthorized(scanResult.getQRCodePageSource());
      }
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, LocalBusinessAuthorizeResolver.class, "2");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         String qrCodeResult = scanResult.getQRCodeResult();
         Intent intent = new Intent();
         // The caller reads the scanned text from the "scan_result" extra.
         intent.putExtra("scan_result", qrCodeResult);
         // Result code -1 is RESULT_OK. setResult is called before finish so that the result is
         // delivered with the closing activity.
         activity.setResult(-1, intent);
         activity.finish();
         return true;
      }
   }
}
