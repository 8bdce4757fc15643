/*
 * In debug builds, routes scanned bind-links to a page through RouterDispatcher; once the route
 * reports a result, StartActivityCallback launches the home intent. The scanned text is normalized
 * in both matches and handle, and the pattern is searched with find(), so the marker may sit
 * anywhere in the text.
 */
package app.qrcode2;

import android.app.Activity;

import com.velbeno.utility.SystemUtil;

import java.util.regex.Pattern;

import app.router.RouterDispatcher;
import routerequest.RubasPageRequest;
import androidx.annotation.NonNull;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import util.StringUtils;

public class RubasDebugQrHandler extends BaseQrHandler {
    public static final Pattern rubasPattern = Pattern.compile("kwai://bind_rubas_ds");

    @Override
    public int getPriority() {
        return 11;
    }

    //支持扫描打开rubas页面的二维码，跳转到对应页面
    @Override
    public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        String rawLink = StringUtils.normalize(scanResult.getQRCodeResult());
        return SystemUtil.isDebug()
                && rubasPattern.matcher(rawLink).find();
    }

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        String rawLink = StringUtils.normalize(scanResult.getQRCodeResult());
        RubasPageRequest pageRequest = new RubasPageRequest(activity,rawLink);
        RouterDispatcher.startRequest(pageRequest, new StartActivityCallback(activity));
        return true;
    }

    @Override
    public String getName() {
        return "KwaiRubasDebug";
    }

    @Override
    public int getType() {
        return 2;
    }
}
