/*
 * Opens preview-page links through RubasPageRequest when the "enableTachikomaPreview" switch is
 * on; the switch defaults to off. matches checks the switch and the fixed prefix. handle parses
 * the text into a Uri and dispatches only if RubasRouteResolver finds a route for it, returning
 * false otherwise. The dispatch passes a null callback, so nothing runs after the route completes.
 */
package app.qrcode2;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.router.RouterDispatcher;
import resolver.RubasRouteResolver;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import routerequest.RubasPageRequest;
import parser.UriRouteParser;
import androidx.annotation.NonNull;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import utils.UriUtils2;

public class TachikomaPreviewQrHandler extends BaseQrHandler {
  @Override
  public int getPriority() {
    return 3;
  }

  @Override
  public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
    boolean moliPreviewSwitch = SwitchConfigManager.getInstance().getBooleanValue("enableTachikomaPreview", false);
    if (!moliPreviewSwitch) return false;
    String qrcode = scanResult.getQRCodeResult();
    if (TextUtils.isEmpty(qrcode)) {
      return false;
    }
    return qrcode.startsWith("kwai://adtkpage/moli");
  }

  @Override
  public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
    String qrcode = scanResult.getQRCodeResult();
    Uri uri = UriUtils2.parse(qrcode);
    if (uri == null) {
      return false;
    }
    // Resolving first stops a request from being dispatched when no route matches; the resolved
    // value itself is not used.
    if (RubasRouteResolver.resolve(UriRouteParser.parse(uri)) == null) {
      return false;
    }
    RouterDispatcher.startRequest(RubasPageRequest.create(activity, qrcode), null);
    return true;
  }

  @Override
  public String getName() {
    return "KwaiTachikomaPreview";
  }

  @Override
  public int getType() {
    return 2;
  }
}
