/*
 * RxJava error consumer for a QR request. For a KwaiException, it reports the failure to the
 * scan's log listener, if one exists, and shows a cancelable error with the exception message that
 * finishes the activity on dismiss. Other throwables are ignored.
 */
package app.qrcode2;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

import qrresult.QrScanResult;

import module.loader.BusinessAuthHelper;

import qrcode.ScanParamsBuilder;

public final class QrErrorConsumer implements Consumer {
   public final OAuthQrHandler owner;
   public final QrScanResult result;

   @Override
   public final void accept(Object error) {
      OAuthQrHandler owner = this.owner;
      QrScanResult result = this.result;
      Throwable throwable = (Throwable)error;
      if (throwable instanceof KwaiException) {
         // The log listener is optional, hence the null check.
         if (result.getQRCodeLogListener() != null) {
            result.getQRCodeLogListener().onResolveFailed(owner);
         }
         ScanParamsBuilder params = new ScanParamsBuilder();
         params.setMessage(throwable.getMessage());
         params.setCancelable(true);
         params.setFinishOnDismiss(true);
         BusinessAuthHelper.showScanError(params, result);
      }
   }

   public QrErrorConsumer(OAuthQrHandler owner, QrScanResult result) {
      this.owner = owner;
      this.result = result;
   }
}
