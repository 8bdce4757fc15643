/*
 * QR handler that accepts any non-empty scan but whose handle always returns false without
 * touching the activity.
 */
package app.qrcode2;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

import util.StringUtils;

public class MiniAppQrResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "OpenMiniApp";
   }

   @Override
   public int getLevel() {
      return 3;
   }

   @Override
   public int getPriority() {
      return 960;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, MiniAppQrResolver.class, "1");
      // Only null or empty text is refused, and PatchProxy can still replace the answer.
      return patchResult != PatchProxyResult.class?((Boolean)patchResult).booleanValue():!StringUtils.isEmpty(scanResult.getQRCodeResult());
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      // No PatchProxy hook is consulted here.
      return false;
   }
}
