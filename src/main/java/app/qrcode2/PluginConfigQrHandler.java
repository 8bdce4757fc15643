/*
 * On a test channel, recognises plugin-config sync links and passes the parsed Uri, together with
 * the current channel, to the plugin manager from FactoryHolder. matches uses find(), so the fixed
 * marker may appear anywhere in the text. handle always reports the scan as handled.
 */
package app.qrcode2;

import android.app.Activity;
import android.net.Uri;

import java.util.regex.Pattern;

import app.factory.FactoryHolder;
import androidx.annotation.NonNull;
import env.AppEnvironment;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import plugin.PluginManager;
import util.UriUtils;

public class PluginConfigQrHandler extends BaseQrHandler {
    /**
     * The pattern holds no regex metacharacters, so find() works as a plain substring search.
     */
    public static final Pattern syncConfigPattern = Pattern.compile("kwai://syncpluginconfig");

    @Override
    public int getPriority() {
        return 930;
    }

    @Override
    public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        final String rawLink = scanResult.getQRCodeResult();
        return AppEnvironment.getInstance().isTestChannel() && rawLink != null
                && syncConfigPattern.matcher(rawLink).find();
    }

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        final String rawLink = scanResult.getQRCodeResult();
        final Uri uri = UriUtils.parseUri(rawLink);
        ((PluginManager) FactoryHolder.get(281357151))
                .handleSyncConfig(AppEnvironment.getInstance().getChannel(), uri);
        return true;
    }

    @Override
    public String getName() {
        return "KWAI_PLUGIN";
    }

    @Override
    public int getType() {
        return 2;
    }
}
