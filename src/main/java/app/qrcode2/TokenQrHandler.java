/*
 * Handles share-token text. matches asks TokenResolver whether the scan is a valid token, except
 * on the coupon-verification page, and handle resolves the token asynchronously. handle returns
 * true before resolution finishes. The callback then either finishes the activity on success, or
 * falls back to the web-link handler and, if that declines, posts the text as a business event
 * like PlainStringQrHandler's non-shop path.
 */
package app.qrcode2;

import android.app.Activity;
import android.text.TextUtils;

import app.factory.FactoryHolder;
import androidx.annotation.NonNull;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import callback.TokenResolveCallback;
import module.loader.BusinessAuthHelper;
import logging.EventLogger;
import qrcode.ScanParamsBuilder;
import util.StringUtils;
import token.TokenResolver;

// 分享口令

public class TokenQrHandler extends BaseQrHandler {
  public String pageSource = "shop";
  /**
   * Set on each handle call: true when the scan's page source equals pageSource.
   */
  public boolean fromShopPage;

  @Override
  public int getPriority() {
    return 955;
  }

  @Override
  public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
    return !StringUtils.isEqual("eshop_coupon_verification", scanResult.getQRCodePageSource())
      && !TextUtils.isEmpty(scanResult.getQRCodeResult())
      && (((TokenResolver) FactoryHolder.get(636320223)).isValidToken(scanResult.getQRCodeResult()));
  }

  @Override
  public boolean handle(@NonNull final Activity activity, @NonNull final QrScanResult scanResult) {
    final String qrCodeResult = scanResult.getQRCodeResult();
    final boolean isFromAlbum = scanResult.isFromAlbum();
    fromShopPage = TextUtils.equals(pageSource, scanResult.getQRCodePageSource());

    ((TokenResolver) FactoryHolder.get(636320223)).resolveToken(
      qrCodeResult,
      isFromAlbum ? "userScanAlbum" : "userScanCamera",
      new TokenResolveCallback() {
        @Override
        public void onTokenResolved(String token, String tokenFrom, int errorCode, String errorMsg) {
          // Every outcome is logged under the "qr_code" tag with the token source and error
          // details before any branching.
          EventLogger.log(EventLogger.buildEvent(null, "token-share KwaiTokenResolver tokenFrom=" + tokenFrom + " errorCode=" + errorCode + " errorMsg=" + errorMsg, null), "qr_code");
          // 10000 is the only code treated as success; every other code goes to the fallback.
          if (errorCode == 10000) {
            if (scanResult.getQRCodeLogListener() != null) {
              scanResult.getQRCodeLogListener().onFinished(TokenQrHandler.this, true);
            }
            activity.finish();
          } else {
            // 走别的流程
            H5UrlQrHandler urlHandler = new H5UrlQrHandler();
            // H5UrlQrHandler.handle is called directly, so its host allow-list and debug shortcut
            // apply, but its matches and priority are not consulted.
            boolean handled = urlHandler.handle(activity, scanResult);
            if (!handled) {
              ScanParamsBuilder builder = new ScanParamsBuilder();
              builder.setTag(qrCodeResult);
              builder.setFlagEnabled(true);
              builder.setFlagSecondary(false);
              BusinessAuthHelper.postEvent(builder, scanResult);
              // The listener gets onHandled on this fallback path and onFinished(true) on success;
              // nothing is reported when the web handler takes the link.
              if (scanResult.getQRCodeLogListener() != null) {
                scanResult.getQRCodeLogListener().onHandled(TokenQrHandler.this);
              }
            }
          }
        }
      });
    return true;
  }

  @Override
  public String getName() {
    return "KwaiToken";
  }

  @Override
  public int getType() {
    return 2;
  }
}
