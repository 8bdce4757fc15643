/*
 * Opens a user profile from a scanned link of the form http(s)://host/u/<id>, once the id decodes
 * to a number and the host fits a configured pattern. matches accepts everything, so handle does
 * all the filtering and returns false to leave other scans unhandled. From the home menu the
 * profile opens directly. Otherwise it opens for a result, and FinishActivityCallback closes the
 * scanning activity when that result returns.
 */
package app.qrcode2;

import android.app.Activity;
import android.text.TextUtils;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.factory.FactoryHolder;
import codec.LongDecoder;
import androidx.annotation.NonNull;
import profile.ProfileNavigator;
import profile.ProfileParams;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;
import appconfig.AppConfig;
import scanlog.QrScanLogger;
import util.CollectionUtils;
import keys.ConfigKeys;

public class ProfileQrHandler extends BaseQrHandler {

    /**
     * Compiled lazily on the first handle call and shared by every instance after that.
     */
    public static Pattern profileUrlPattern;

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        if (profileUrlPattern == null) {
            // Group 1 is the dotted host ending in a label of 2 to 6 letters; group 2 is
            // everything after /u/, including further slashes or query text.
            profileUrlPattern = Pattern.compile("^https?://((?:[a-zA-Z0-9](?:[a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,6})/u/([\\w\\W]+)");
        }

        String qrCodeResult = scanResult.getQRCodeResult();
        if (!TextUtils.isEmpty(qrCodeResult)) {
            Matcher matcher = profileUrlPattern.matcher(qrCodeResult);
            if (matcher.matches()) {
                String host = matcher.group(1);
                // -1 marks a failed decode: any Throwable from LongDecoder leaves it at -1 and the
                // method returns false, so an id that decodes to -1 is rejected too.
                long userId = -1;
                try {
                    userId = LongDecoder.decodeLong(matcher.group(2));
                } catch (Throwable ignored) {
                }
                if (userId == -1) {
                    return false;
                }

                // Same fallback as the web-link handler: if the config list is empty, only the
                // default pattern is tried.
                List<String> patternList = AppConfig.getConfig(ConfigKeys.OPEN_PROFILE_PATTERNS);
                if (CollectionUtils.isEmpty(patternList)) {
                    patternList = new ArrayList<>();
                    patternList.add(AppConfig.getDefaultValue());
                }

                for (String pattern : patternList) {
                    if (!TextUtils.isEmpty(pattern) && host != null) {
                        // String.matches needs the whole host to fit, so a pattern for a bare
                        // domain rejects its subdomains.
                        if (host.matches(pattern)) {
                            if (scanResult.isFromAlbum()) {
                                QrScanLogger.logAlbumScan(2, qrCodeResult);
                            } else {
                                QrScanLogger.logCameraScan(2, qrCodeResult);
                            }
                            // Both branches cast the activity to GifshowActivity and pass the
                            // decoded id as a string; the result path uses request code 1890.
                            if ("TAG_FROM_HOME_MENU".equals(scanResult.getQRCodePageSource())) {
                                ((ProfileNavigator) FactoryHolder.get(-1718536792)).openProfile((GifshowActivity) activity, ProfileParams.create(String.valueOf(userId)));
                            } else {
                                ((ProfileNavigator) FactoryHolder.get(-1718536792)).openProfileForResult((GifshowActivity) activity, ProfileParams.create(String.valueOf(userId)), 1890, new FinishActivityCallback(activity));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int getPriority() {
        return 1010;
    }

    @Override
    public boolean matches(@NonNull Activity activity, @NonNull QrScanResult scanResult) {
        return true;
    }

    @Override
    public String getName() {
        return "OpenProfile";
    }

    @Override
    public int getType() {
        return 3;
    }
}
