/*
 * RxJava success consumer for a QR login request. It tells the scan's log listener, when present,
 * that the owner resolved the scan. It then shows a login confirmation popup built from the stored
 * content, the response body's mLoginText and the raw response. Only after that does it dismiss
 * the progress fragment.
 */
package app.qrcode2;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;

import popup.PopupService;

import response.ApiResponse;

import io.reactivex.functions.Consumer;

import qrresult.QrScanResult;

import app.krn.data.BaseResponse;

import app.factory.FactoryHolder;

public final class QrLoginSuccessConsumer implements Consumer {
   public final OAuthQrHandler owner;
   public final QrScanResult result;
   public final Activity activity;
   public final String content;
   public final ProgressFragment progressFragment;

   @Override
   public final void accept(Object value) {
      OAuthQrHandler owner = this.owner;
      QrScanResult result = this.result;
      Activity activity = this.activity;
      String content = this.content;
      ProgressFragment progressFragment = this.progressFragment;
      // The value must be an ApiResponse whose body is a BaseResponse, and the activity must be a
      // GifshowActivity for the popup call.
      ApiResponse response = (ApiResponse)value;
      if (result.getQRCodeLogListener() != null) {
         result.getQRCodeLogListener().onResolved(owner, true);
      }
      ((PopupService)FactoryHolder.get(1632950606)).showLoginConfirm((GifshowActivity)activity, content, ((BaseResponse)response.body()).mLoginText, response.getRawResponse());
      // Dismissing last keeps the progress visible until the popup has been requested.
      progressFragment.dismiss();
   }

   public QrLoginSuccessConsumer(OAuthQrHandler owner, QrScanResult result, Activity activity, String content, ProgressFragment progressFragment) {
      this.owner = owner;
      this.result = result;
      this.activity = activity;
      this.content = content;
      this.progressFragment = progressFragment;
   }
}
