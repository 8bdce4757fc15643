/*
 * QR handler for business coupon verification codes. The constructor builds a LocalCouponRule that
 * pairs a scan regex with a target krn link. canHandle tests the scan against that regex. handle
 * copies the authority of the scanned URI into a scanCode parameter on the target link and opens
 * it through the scheme intent resolver. The rule is the state the two methods share.
 */
package app.qrcode2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

import service.ServiceLocator;

import scheme.SchemeIntentResolver;


import java.io.Serializable;
import java.util.regex.Pattern;

import util.StringUtils;
import util.UriUtils;

public class LocalBusinessCouponResolver extends BaseQrHandler {
   /**
    * Set in the constructor unless PatchProxy takes the constructor over; canHandle treats a null
    * rule as no match.
    */
   public LocalBusinessCouponResolver.LocalCouponRule rule;

   public LocalBusinessCouponResolver() {
      if (PatchProxy.applyVoid(this, LocalBusinessCouponResolver.class, "1")) {
         return;
      } else {
         this.rule = new LocalBusinessCouponResolver.LocalCouponRule("^KSBusinessCouponVerification://.*", "kwai://krn?bundleId=SyvoRaMerchantWriteOff&componentName=Deal&themeStyle=1&type=scanCode");
      }
   }

   @Override
   public String getName() {
      return "LocalBusinessCouponVerification";
   }

   @Override
   public int getLevel() {
      return 2;
   }

   @Override
   public int getPriority() {
      return 900;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, LocalBusinessCouponResolver.class, "2");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         String qrCodeResult = scanResult.getQRCodeResult();
         // Every part must be non-empty. A null rule, an empty regex or url, or an empty scan
         // returns false before any regex is compiled.
         if (this.rule != null && !TextUtils.isEmpty(this.rule.mScanRegular) && !TextUtils.isEmpty(this.rule.mUrl) && !TextUtils.isEmpty(qrCodeResult)) {
            String scanRegular = this.rule.mScanRegular;
            boolean matched;
            Object matchResult = PatchProxy.applyTwoRefs(scanRegular, qrCodeResult, this, LocalBusinessCouponResolver.class, "4");
            if (matchResult != PatchProxyResult.class) {
               matched = ((Boolean)matchResult).booleanValue();
            } else if (!StringUtils.isEmpty(qrCodeResult) && !StringUtils.isEmpty(scanRegular)) {
               // The regex is compiled on every call and applied with find(). Because it starts
               // with ^, the scan must begin with the scheme. Matching is case-sensitive, so a
               // lowercase scheme fails.
               matched = Pattern.compile(scanRegular).matcher(qrCodeResult).find();
            } else {
               matched = false;
            }

            return matched;
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, LocalBusinessCouponResolver.class, "3");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         Uri uri = UriUtils.parseUri(this.rule.mUrl);
         if (uri == null) {
            return false;
         } else if (!(activity instanceof GifshowActivity)) {
            return false;
         } else {
            String authority;
            try {
               authority = Uri.parse(scanResult.getQRCodeResult()).getAuthority();
            } catch (Exception e) {
               return false;
            }

            // Continuing that example, the target is the rule url with "&scanCode=ABC123"
            // appended, and its bundleId, componentName, themeStyle and type parameters are kept.
            String target = uri.buildUpon().appendQueryParameter("scanCode", authority).build().toString();
            if (!TextUtils.isEmpty(target)) {
               // This is the same resolver call with false/false flags as in KwaiKnrResolver; a
               // null Intent falls through to false.
               Intent intent = ((SchemeIntentResolver)ServiceLocator.get(1725753642)).createIntent(activity, UriUtils.parseUri(target), false, false);
               if (intent != null) {
                  activity.startActivity(intent);
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Rule that holds a scan regex and a target url. The SerializedName annotations map the JSON
    * keys "scanRegular" and "url" when Gson reads a rule.
    */
   public static class LocalCouponRule implements Serializable {
      public static final long serialVersionUID = 7983957733676834425L;
      @SerializedName("scanRegular")
      public String mScanRegular;
      @SerializedName("url")
      public String mUrl;

      public LocalCouponRule(String mScanRegular, String mUrl) {
         if (PatchProxy.applyVoidTwoRefs(mScanRegular, mUrl, this, LocalBusinessCouponResolver.LocalCouponRule.class, "1")) {
            return;
         } else {
            this.mScanRegular = mScanRegular;
            this.mUrl = mUrl;
         }
      }
   }
}
