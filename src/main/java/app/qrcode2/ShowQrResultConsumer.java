/*
 * RxJava success consumer that receives a loaded MagicFaceApi and passes it the activity and the
 * scanned text, with null as the third argument. StudioPostQrResolver uses it once the plugin has
 * loaded.
 */
package app.qrcode2;

import android.app.Activity;

import app.featureapi.MagicFaceApi;

import io.reactivex.functions.Consumer;

import qrresult.QrScanResult;

public final class ShowQrResultConsumer implements Consumer {
   public final Activity activity;
   public final QrScanResult result;

   @Override
   public final void accept(Object plugin) {
      Activity activity = this.activity;
      QrScanResult result = this.result;
      MagicFaceApi magicFaceApi = (MagicFaceApi)plugin;
      magicFaceApi.handleScanResult(activity, result.getQRCodeResult(), null);
   }

   public ShowQrResultConsumer(Activity activity, QrScanResult result) {
      this.activity = activity;
      this.result = result;
   }
}
