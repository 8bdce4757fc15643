/*
 * In debug mode, turns scanned app-scheme links into an Intent through the resolver from
 * ServiceLocator and starts it on the scanning activity. matches only checks the prefix. handle
 * returns false when the resolver yields no Intent, which leaves the scan unhandled.
 */
package app.qrcode2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import locator.ServiceLocator;
import scheme.SchemeIntentResolver;
import util.UriUtils;
import env.AppEnvironment;

//二维码支持扫描kwai协议，仅debug模式打开
public class SchemeQrHandler extends BaseQrHandler {

  @Override
  public int getPriority() {
    return 940;
  }

  @Override
  public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
    String qrcode = scanResult.getQRCodeResult();
    return AppEnvironment.isDebugMode() && !TextUtils.isEmpty(qrcode) && (qrcode.startsWith("kwai://"));
  }

  @Override
  public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
    String qrcode = scanResult.getQRCodeResult();
    SchemeIntentResolver resolver = (SchemeIntentResolver) ServiceLocator.get(1725753642);
    Intent intent = resolver.resolve(activity, UriUtils.parseUri(qrcode), false, false);
    // A null Intent means the resolver found no target for the link, so nothing is started.
    if (intent == null) {
      return false;
    }
    activity.startActivity(intent);
    return true;
  }

  @Override
  public String getName() {
    return "KWAI_SCHEME";
  }

  @Override
  public int getType() {
    return 2;
  }
}
