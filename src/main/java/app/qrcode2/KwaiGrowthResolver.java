/*
 * Catch-all QR handler whose canHandle accepts every scan. The decision is made in handle, which
 * passes the album flag and the scanned text to a FeedDetailHost and returns its answer.
 */
package app.qrcode2;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.factory.FactoryHolder;

import app.host.FeedDetailHost;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

public class KwaiGrowthResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "KwaiGrowth";
   }

   @Override
   public int getLevel() {
      return 2;
   }

   @Override
   public int getPriority() {
      return 957;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      // There is no PatchProxy check here, so this always accepts.
      return true;
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, KwaiGrowthResolver.class, "1");
      // checkPermission's result is returned unchanged; false means the scan was not handled.
      return patchResult != PatchProxyResult.class?((Boolean)patchResult).booleanValue():((FeedDetailHost)FactoryHolder.get(1334281097)).checkPermission(scanResult.isFromAlbum(), scanResult.getQRCodeResult());
   }
}
