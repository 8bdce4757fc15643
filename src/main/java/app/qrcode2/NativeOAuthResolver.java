/*
 * QR handler for OAuth authorize links. canHandle requires the production auth host, or the test
 * host on a test channel, plus the path "/oauth2/qr/authorize" and a non-empty shortKey. handle
 * appends native and source markers, logs the final URL, and starts the auth flow with
 * KwaiAuthResultCallback, which logs the outcome and finishes the activity.
 */
package app.qrcode2;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.factory.FactoryHolder;

import env.AppEnvironment;

import logging.EventLogger;

import bindphone.BindPhoneLauncher;

import androidx.annotation.NonNull;

import qrhandler.BaseQrHandler;

import qrresult.QrScanResult;

import utils.UriUtils2;

public class NativeOAuthResolver extends BaseQrHandler {
   @Override
   public String getName() {
      return "NativeOAuth";
   }

   @Override
   public int getLevel() {
      return 3;
   }

   @Override
   public int getPriority() {
      return 980;
   }

   @Override
   public boolean canHandle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, NativeOAuthResolver.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         String qrCodeResult = scanResult.getQRCodeResult();
         if (!TextUtils.isEmpty(qrCodeResult)) {
            Uri uri = UriUtils2.parse(qrCodeResult);
            // A null parse result ends in false.
            if (uri != null) {
               Object uriResult = PatchProxy.applyOneRefs(uri, this, NativeOAuthResolver.class, "3");
               // the test host is only accepted on test channels
               if (uriResult != PatchProxyResult.class ? ((Boolean)uriResult).booleanValue()
                     : (AppEnvironment.get().isTestChannel() && "open.test.appserver.example".equals(uri.getHost())
                     || "open.appserver.example".equals(uri.getHost())) && "/oauth2/qr/authorize".equals(uri.getPath())
                     && !TextUtils.isEmpty(UriUtils2.getQueryParameter(uri, "shortKey"))) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
      Object patchResult = PatchProxy.applyTwoRefs(activity, scanResult, this, NativeOAuthResolver.class, "2");
      if (patchResult != PatchProxyResult.class) {
         return ((Boolean)patchResult).booleanValue();
      } else {
         Uri uri = UriUtils2.parse(scanResult.getQRCodeResult());
         StringBuilder builder = new StringBuilder();
         builder.append(uri.toString());
         // Appending with "&" relies on the URI already having a query, which canHandle guarantees
         // through the shortKey parameter.
         builder.append("&isNative=true");
         builder.append("&source=");
         // A camera scan ends in "&isNative=true&source=camera", and an album scan ends in
         // "&source=image".
         boolean fromAlbum = scanResult.isFromAlbum();
         String source;
         if (fromAlbum) {
            source = "image";
         } else {
            source = "camera";
         }

         builder.append(source);
         EventLogger.log(EventLogger.buildEvent("KwaiAuthResolver", "URL is\uff1a " + builder.toString(), null), "qrcode");
         ((BindPhoneLauncher)FactoryHolder.get(-1712118428)).startAuth((GifshowActivity)activity, builder.toString(), 100, new KwaiAuthResultCallback(activity));
         // The launcher receives the activity cast to GifshowActivity and request code 100. true
         // is returned as soon as the flow starts, before any result arrives.
         return true;
      }
   }
}
