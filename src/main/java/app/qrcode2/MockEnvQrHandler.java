/*
 * Picks up mock-environment links, only on a test channel, and hands them to the platform as a
 * VIEW intent through a launcher obtained from FactoryHolder. matches checks the channel and the
 * fixed link prefix. handle reports false only when the text cannot be parsed into a Uri.
 */
package app.qrcode2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.factory.FactoryHolder;
import app.home3.IntentLauncher;
import androidx.annotation.NonNull;
import env.AppEnvironment;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import util.UriUtils;

// Mock 环境码

public class MockEnvQrHandler extends BaseQrHandler {

    @Override
    public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        return AppEnvironment.getInstance().isTestChannel() &&
                scanResult.getQRCodeResult() != null &&
                scanResult.getQRCodeResult().startsWith("kwaimockenv://qrcode");
    }

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        String rawLink = scanResult.getQRCodeResult();
        // A null Uri makes handle return false, so the scan counts as not handled and no intent is
        // sent.
        Uri uri = UriUtils.parseUri(rawLink);
        if (uri != null) {
            IntentLauncher launcher = (IntentLauncher) FactoryHolder.get(-627288426);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            launcher.start(intent);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getPriority() {
        return 911;
    }

    @Override
    public String getName() {
        return "KWAI_MOCK_ENV_TOOL";
    }

    @Override
    public int getType() {
        return 2;
    }
}
