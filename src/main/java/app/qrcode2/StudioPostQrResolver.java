package app.qrcode2;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.LoadPolicy;

import app.featureapi.MagicFaceApi;
import app.util3.PostPluginManager;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

import util.StringUtils;

public class StudioPostQrResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "OpenStudioTool";
   }

   @Override
   public int getLevel() {
      return 2;
   }

   @Override
   public int getPriority() {
      return 500;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, StudioPostQrResolver.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         if (!StringUtils.isEmpty(scanResult.getQRCodeResult())) {
            String qrCodeResult = scanResult.getQRCodeResult();
            Object prefixResult = PatchProxy.applyOneRefs(qrCodeResult, this, StudioPostQrResolver.class, "3");
            // A separate PatchProxy hook can override the prefix check on its own.
            if (prefixResult != PatchProxyResult.class ? ((Boolean)prefixResult).booleanValue() : qrCodeResult.startsWith("studio://post")) {
               return true;
            }
         }
         return false;
      }
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, StudioPostQrResolver.class, "2");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         PostPluginManager.load(MagicFaceApi.class, LoadPolicy.DIALOG).subscribe(new ShowQrResultConsumer(activity, scanResult), new ActivityFinishConsumer(activity));
         // Returns true immediately; the outcome of the asynchronous plugin load is not reflected
         // in this value.
         return true;
      }
   }
}
