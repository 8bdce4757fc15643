/*
 * Implements the QR code panel plugin: capability checks tied to the native libraries, the scan
 * launch flow, the time-windowed AR tab switch, the domain value and URL whitelisting, and fixed
 * result key names. Most methods first ask PatchProxy whether a patch supplies the answer; a
 * return of the PatchProxyResult class means no patch, and the local logic runs. startScan builds
 * the scan parameters, may start a permission request that refreshes rule config, lets registered
 * interceptors claim the scan, and only when none does starts the scan activity from the current
 * GifshowActivity.
 */
package qrcode;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.QRCodeConfigUpdater;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.startup.QRCodeScanTabConfig;
import com.velbeno.plugin.qrcode.api.zxing.activity.CaptureActivity;
import com.velbeno.utility.Log;

import appconfig.AppConfig;
import env.AppEnvironment;
import qr.QrSoLoadService;
import locator.ServiceLocator;
import logging.QrLogger;
import app.qrcode.QrSoDownloader;
import callback.ActivityResultListener;
import jsonstore.JsonCacheStore;
import qrcodeapi.QRCodePlugin;
import panelplugin.PanelPlugin;
import route.RouteDefinition;
import params.ScanParam;
import rules.QRCodeRuleRegistry;
import scanresolve.ScanInterceptors;
import scanresolve.ScanParamInterceptor;
import clock.Clock;
import util.CollectionUtils;
import util.StringUtils;
import util.WebUrlUtils;
import errors.DefaultErrorConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class QRCodePluginImpl implements PanelPlugin {

    @Override
    public boolean isQRCodeEnabled() {
        Object qrcode = PatchProxy.apply(this, QRCodePluginImpl.class, "2");
        if (qrcode != PatchProxyResult.class) {
            return ((Boolean) qrcode).booleanValue();
        }
        // The download helper is called on every such query, before the load check; the returned
        // answer rests only on loadMmuNewLib.
        QrSoDownloader.downloadIconvAndObjdetect();
        return QrSoDownloader.loadMmuNewLib();
    }

    /**
     * Encoding rests only on the main library loading; unlike isQRCodeEnabled, no download helper
     * is called.
     */
    @Override
    public boolean isEncodeEnabled() {
        return QrSoDownloader.loadMmuNewLib();
    }

    @Override
    public void startScan(ScanParam.Builder manualSet, ActivityResultListener listener) {
        // A true return means a patch has taken over the whole scan launch.
        if (PatchProxy.applyVoidTwoRefs(manualSet, listener, this, QRCodePluginImpl.class, "6")) {
            return;
        }

        // A null builder gives default scan parameters.
        if (manualSet == null) {
            manualSet = new ScanParam.Builder();
        }

        ScanParam scanParam = manualSet.build();
        // A library that has not loaded is only logged; the scan flow still goes on.
        if (!((QrSoLoadService) ServiceLocator.get(-930908567)).isMmuLibLoaded()) {
            QrLogger.log("QRCodePluginImpl", "check mmu_new_lib is not load");
        }
        // Registers the resolvers unless a patch takes this step over
        if (!PatchProxy.applyVoidOneRefs(scanParam, this, QRCodePluginImpl.class, "8")) {
            QrLogger.log("registerResolver", "scanParams = " + scanParam.toString());
            // The permission request runs only while the rule registry is not filled yet.
            if (!((QRCodeRuleRegistry) ServiceLocator.get(-1601389315)).ready) {
                // Without a patched request, a request with permission not granted and no activity
                // is used.
                ScanActivityLauncher launcher = (ScanActivityLauncher) ServiceLocator.get(1248254491);
                Object requestPatch = PatchProxy.apply(null, ScanActivityLauncher.ScanRequest.class, "2");
                ScanActivityLauncher.ScanRequest request = requestPatch != PatchProxyResult.class
                        ? (ScanActivityLauncher.ScanRequest) requestPatch
                        : new ScanActivityLauncher.ScanRequest(false, null);
                // Runs on RouteDefinition.SCHEDULER, with success handled by
                // QRCodeConfigUpdater.INSTANCE and errors by DefaultErrorConsumer; startScan does
                // not wait for it, so the activity may launch before it completes.
                launcher.requestPermission(request)
                        .subscribeOn(RouteDefinition.SCHEDULER)
                        .observeOn(RouteDefinition.SCHEDULER)
                        .subscribe(QRCodeConfigUpdater.INSTANCE,
                                new DefaultErrorConsumer());
            }
        }
        // Read before interception; only a GifshowActivity here can launch the scan page below.
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        boolean isIntercept = false;
        // A patch may decide interception outright; otherwise the registered interceptors are
        // asked in order and the first that returns true claims the scan.
        Object interceptPatch = PatchProxy.applyOneRefs(scanParam, null, ScanInterceptors.class, "3");
        if (interceptPatch != PatchProxyResult.class) {
            isIntercept = (Boolean) interceptPatch;
        } else if (!CollectionUtils.isEmpty(ScanInterceptors.interceptors)) {
            for (ScanParamInterceptor interceptor : ScanInterceptors.interceptors) {
                // Null entries in the interceptor list are skipped.
                if (interceptor == null) {
                    continue;
                }
                String interceptorName = StringUtils.toSafeString(interceptor.getName());
                // An interceptor that throws counts as not intercepting, and the loop goes on to
                // the next one.
                try {
                    Log.info("[Social][Qrcode]", "start intercept:" + interceptorName);
                    if (interceptor.intercept(scanParam)) {
                        Log.info("[Social][Qrcode]", "intercept:" + interceptorName);
                        isIntercept = true;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logged only for interceptors that did not claim the scan, including those that
                // threw.
                Log.info("[Social][Qrcode]", "finish intercept:" + interceptorName);
            }
        }
        // An intercepted scan, or a current activity that is null or not a GifshowActivity,
        // launches nothing and never passes the listener on.
        if (!isIntercept && activity instanceof GifshowActivity) {
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            // A true return means a patch started the scan activity itself.
            if (!PatchProxy.applyVoidThreeRefs(gifshowActivity, scanParam, listener, null, QRCodeScanActivity.class, "1")) {
                Intent intent = new Intent(gifshowActivity, QRCodeScanActivity.class);
                intent.putExtra("KEY_SCAN_PARAM", scanParam);
                QrLogger.log("QRCodeScanActivity",
                        "scanParam is activityType = " + scanParam.mActivityType + "PageSource = " + scanParam.mScanPageSource);
                // The listener goes with request code 1 so it can receive the scan activity's
                // result.
                gifshowActivity.startActivityForCallback(intent, 1, listener);
            }
        }
    }

    /**
     * Scanning is allowed with no condition checked.
     */
    @Override
    public boolean isScanAllowed() {
        return true;
    }

    @Override
    public boolean isArTabEnabled() {
        Object qrcode = PatchProxy.apply(this, QRCodePluginImpl.class, "9");
        if (qrcode != PatchProxyResult.class) {
            return ((Boolean) qrcode).booleanValue();
        }

        // When the key is absent the default is the text "null", not a null reference.
        String json = AppConfig.preferences.getString("QRCodeScanTabConfig", "null");
        QRCodeScanTabConfig config = null;
        if (json != null && json != "") {
            config = JsonCacheStore.fromJson(json, QRCodeScanTabConfig.class);
        }

        // With no parsed config or an empty item list, the AR tab is off.
        if (config != null && !CollectionUtils.isEmpty(config.mConfigs)) {
            List<QRCodeScanTabConfig.TabItem> configs = config.mConfigs;
            for (QRCodeScanTabConfig.TabItem tabConfig : configs) {
                // Only AR-typed items are checked, and the first enabled one returns true, so
                // several AR entries act as an OR.
                if (tabConfig.mType.equals(QRCodePage.AR.mTypeValue)) {
                    boolean enabled = false;
                    // A patch on the item may decide enablement in place of the time window.
                    Object arPatch = PatchProxy.apply(tabConfig, QRCodeScanTabConfig.TabItem.class, "2");
                    if (arPatch != PatchProxyResult.class) {
                        enabled = ((Boolean) arPatch).booleanValue();
                    } else {
                        // Both bounds must be positive and both ends are inclusive: with start
                        // 1000 and end 2000, now 1500 or 2000 is on, now 2001 is off, and start 0
                        // is off at any time.
                        boolean valid = tabConfig.mStartTime > 0L && tabConfig.mEndTime > 0L;
                        if (!valid) {
                            enabled = false;
                        } else {
                            long now = Clock.now();
                            enabled = now >= tabConfig.mStartTime && now <= tabConfig.mEndTime;
                        }
                    }
                    if (enabled) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getRenveVia() {
        Object qrcode = PatchProxy.apply(this, QRCodePluginImpl.class, "7");
        if (qrcode != PatchProxyResult.class) {
            return (String) qrcode;
        }
        // A null or empty configured domain falls back to the fixed host.
        String domain = AppConfig.getDomain();
        if (TextUtils.isEmpty(domain)) {
            return "qr.example";
        }
        return domain;
    }

    @Override
    public boolean isWhitelistedUrl(String url) {
        Object qrcode = PatchProxy.applyOneRefs(url, this, QRCodePluginImpl.class, "3");
        if (qrcode != PatchProxyResult.class) {
            return ((Boolean) qrcode).booleanValue();
        }
        // Null or empty URLs are never whitelisted.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isHttp = false;
        Object httpPatch = PatchProxy.applyOneRefs(url, this, QRCodePluginImpl.class, "4");
        if (httpPatch != PatchProxyResult.class) {
            isHttp = ((Boolean) httpPatch).booleanValue();
        } else {
            isHttp = url.startsWith("http://") || url.startsWith("https://");
        }
        if (!isHttp) {
            return false;
        }
        // In debug mode any http or https URL is accepted, with no host check.
        if (AppEnvironment.isDebugMode()) {
            return true;
        }
        String hostFormUrl = null;
        // A host lookup that throws leaves the host null, and the URL is then rejected.
        try {
            hostFormUrl = WebUrlUtils.getHost(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(hostFormUrl)) {
            return false;
        }
        // Each configured entry is a regular expression tested against the URL's host.
        List<String> qrcodeDomains = AppConfig.getConfig(List.class);
        if (qrcodeDomains == null) {
            qrcodeDomains = new ArrayList<>();
        }
        // The app domain is tried as one more pattern, after the configured ones.
        qrcodeDomains.add(AppConfig.getDomain());
        for (String regex : qrcodeDomains) {
            // Null or empty entries, including an unset app domain, are skipped.
            if (TextUtils.isEmpty(regex)) {
                continue;
            }
            // matches() needs the whole host to match: with the pattern a\.b\.com, host a.b.com
            // passes but x.a.b.com fails.
            if (Pattern.compile(regex).matcher(hostFormUrl).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * This and the next three methods return constant key strings.
     */
    @Override
    public String getOriginalCodeKey() {
        return "originalCode";
    }

    @Override
    public String getScanResultKey() {
        return "scan_result";
    }

    @Override
    public String getErrorMsg() {
        return "errorMsg";
    }

    @Override
    public String getKwaiUrlKey() {
        return "kwaiUrl";
    }

    @Override
    public boolean isQRCodeScanPage() {
        Object logger = PatchProxy.apply(this, QRCodePluginImpl.class, "5");
        if (logger != PatchProxyResult.class) {
            return (boolean) logger;
        }
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        // True only when the current activity is one of the two scan activity classes; a null
        // current activity gives false.
        return activity != null && (activity instanceof QRCodeScanActivity || activity instanceof CaptureActivity);
    }
}
