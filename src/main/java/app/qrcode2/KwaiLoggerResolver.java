package app.qrcode2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.regex.Pattern;

import env.AppEnvironment;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

import util.StringUtils;

public class KwaiLoggerResolver extends BaseQrHandler {
   public static final Pattern loggerPattern = Pattern.compile("llmerchant://openloggerchannel");

   @Override
   public String getName() {
      return "KWAI_LOGGER";
   }

   @Override
   public int getLevel() {
      return 3;
   }

   @Override
   public int getPriority() {
      return 950;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, KwaiLoggerResolver.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         String qrCodeResult = StringUtils.emptyIfNull(scanResult.getQRCodeResult());
         boolean testChannel;
         // A separate PatchProxy hook can override the channel check on its own.
         Object channelResult = PatchProxy.apply(this, KwaiLoggerResolver.class, "3");
         if (channelResult != PatchProxyResult.class) {
            testChannel = ((Boolean)channelResult).booleanValue();
         } else {
            testChannel = AppEnvironment.get().isTestChannel();
         }

         // The channel flag is tested first, so on other channels the pattern is never evaluated.
         return testChannel && loggerPattern.matcher(qrCodeResult).find();
      }
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, KwaiLoggerResolver.class, "2");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         String qrCodeResult = StringUtils.emptyIfNull(scanResult.getQRCodeResult());

         try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(qrCodeResult)));
         } catch (Exception e) {
            // no activity can open the link
         }

         // Returns true even when startActivity threw, so the scan counts as handled either way.
         return true;
      }
   }
}
