/*
 * Opens a scanned http or https link in the in-app web view when its host fits one of the
 * configured host patterns, and logs the scan as album or camera first. matches accepts every
 * scan, so all filtering happens inside handle, which returns false to mark the link as not
 * handled. In debug mode any http or https link opens at once.
 */
package app.qrcode2;

import android.app.Activity;
import android.text.TextUtils;

import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import androidx.annotation.NonNull;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import appconfig.AppConfig;
import scanlog.QrScanLogger;
import util.CollectionUtils;
import util.WebUrlUtils;
import env.AppEnvironment;

public class H5UrlQrHandler extends BaseQrHandler {

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        String qrCodeResult = scanResult.getQRCodeResult();

        // The debug shortcut skips both the host allow-list and the scan logging.
        if (AppEnvironment.isDebugMode() && isHttpUrl(qrCodeResult)) {
            WebViewLauncher.open(activity, KwaiYodaWebViewActivity.intentBuilder(activity, qrCodeResult).build());
            return true;
        }

        if (!TextUtils.isEmpty(qrCodeResult) && isHttpUrl(qrCodeResult)) {
            String host = WebUrlUtils.getHost(qrCodeResult);
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            // When the configured list is empty, a fresh list holding only the config default is
            // used instead.
            List<String> patternList = (List<String>) AppConfig.getConfig(List.class);
            if (CollectionUtils.isEmpty(patternList)) {
                patternList = new ArrayList<>();
                patternList.add(AppConfig.getDefaultValue());
            }
            // A fixed host is appended to every list; Pattern.quote makes it match literally, dots
            // included, rather than as a regex.
            patternList.add(Pattern.quote("ksurl.cn"));

            for (String pattern : patternList) {
                if (!TextUtils.isEmpty(pattern)) {
                    // matches() needs the whole host to fit the pattern, so a pattern written for
                    // a bare domain does not accept its subdomains unless it says so.
                    boolean match = Pattern.compile(pattern).matcher(host).matches();
                    if (match) {
                        if (scanResult.isFromAlbum()) {
                            QrScanLogger.logAlbumScan(3, qrCodeResult);
                        } else {
                            QrScanLogger.logCameraScan(3, qrCodeResult);
                        }
                        WebViewLauncher.open(activity, KwaiYodaWebViewActivity.intentBuilder(activity, qrCodeResult).build());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean isHttpUrl(String text) {
        return text.startsWith("http://") || text.startsWith("https://");
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        return true;
    }

    @Override
    public String getName() {
        return "OpenH5Url";
    }

    @Override
    public int getType() {
        return 1;
    }
}
