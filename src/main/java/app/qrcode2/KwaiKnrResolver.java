package app.qrcode2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import env.AppEnvironment;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrlog.QrLogger;

import qrresult.QrScanResult;

import service.ServiceLocator;

import scheme.SchemeIntentResolver;

import java.util.Collections;
import java.util.List;

import util.UriUtils;

public class KwaiKnrResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "KwaiKnr";
   }

   @Override
   public int getLevel() {
      return 2;
   }

   @Override
   public int getPriority() {
      return 1020;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, KwaiKnrResolver.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      }
      String qrCodeResult = scanResult.getQRCodeResult();
      boolean debug = AppEnvironment.isDebug();
      boolean matched = false;
      // outside debug builds only bundles allowed by the switch config may be opened
      if (!debug) {
         Object allowedResult = PatchProxy.applyOneRefs(qrCodeResult, this, KwaiKnrResolver.class, "4");
         boolean allowed;
         if (allowedResult != PatchProxyResult.class) {
            allowed = ((Boolean)allowedResult).booleanValue();
         } else {
            try {
               Uri uri = UriUtils.parseUri(qrCodeResult);
               if (uri != null) {
                  String bundleId = UriUtils.getQueryParameter(uri, "bundleId");
                  List allowedBundleIds = SwitchConfigManager.getInstance()
                        .getValue("krnQrcodeSupportUrlJump", new StringListTypeToken(this).getType(), Collections.emptyList());
                  if (allowedBundleIds != null && allowedBundleIds.size() > 0) {
                     allowed = allowedBundleIds.contains(bundleId);
                  } else {
                     allowed = false;
                  }
               } else {
                  allowed = false;
               }
            } catch (Exception e) {
               QrLogger.log("KwaiKdsResolver", "origin code" + qrCodeResult);
               allowed = false;
            }
         }
         if (!allowed) {
            return matched;
         }
      }

      Object matchResult = PatchProxy.applyOneRefs(qrCodeResult, this, KwaiKnrResolver.class, "3");
      if (matchResult != PatchProxyResult.class ? ((Boolean)matchResult).booleanValue()
            : TextUtils.isEmpty(qrCodeResult) ? false
            : qrCodeResult.matches("^(kwai|llmerchant)://(((krn|krn_download|ark)\\?)|kds/).*$")) {
         matched = true;
      }
      return matched;
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, KwaiKnrResolver.class, "2");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         Intent intent = ((SchemeIntentResolver)ServiceLocator.get(1725753642)).createIntent(activity, UriUtils.parseUri(scanResult.getQRCodeResult()), false, false);
         // A null Intent means the link could not be mapped, so the scan is reported as unhandled.
         if (intent == null) {
            return false;
         } else {
            // true is returned only after startActivity has been called.
            activity.startActivity(intent);
            return true;
         }
      }
   }
}
