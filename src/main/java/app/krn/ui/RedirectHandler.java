/*
 * Turns a web page request into a native RN page launch. interceptUrl looks for a redirectUrlV2
 * query parameter, then a redirectUrl one, and accepts a target only if it names both bundleId and
 * componentName. It then appends the encoded original address as degradeWebUrl, parses a
 * LaunchModel, reports the redirect, starts KwaiRnActivity and closes the web page. Returning
 * false at any step leaves the url to the web view activity.
 */
package app.krn.ui;

import android.net.Uri;
import android.text.TextUtils;

import app.feed.log.AnalyticsReporter;
import app.gson.GsonRegistry;
import app.rn.bridge.Constants;
import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.utility.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import krn.container.KrnEnvUtils;
import preload.LogHolder;
import launch.LaunchModelParser;
import utils.UriUtils2;

/**
 * Krn组件跳转处理器:处理来自 KwaiYodaWebViewActivity 的重定向URL
 */
public class RedirectHandler implements KwaiYodaWebViewActivity.UrlInterceptor {

    public static final String TAG = Constants.TAG;

    // 验证重定向URL，需同时带有 bundleId 和 componentName
    public final String validateRedirectUrl(String uriStr) {
        Object applyResult = PatchProxy.applyOneRefs(uriStr, this, RedirectHandler.class, "5");
        if (applyResult != PatchProxyResult.class) {
            return (String) applyResult;
        }
        if (TextUtils.isEmpty(uriStr)) {
            return "";
        }

        String result = "" + uriStr;
        Uri uri = UriUtils2.parse(result);

        if (uri == null) {
            return "";
        }

        String bundleId = UriUtils2.getQueryParameter(uri, "bundleId");
        String componentName = UriUtils2.getQueryParameter(uri, "componentName");

        if (TextUtils.isEmpty(bundleId) || TextUtils.isEmpty(componentName)) {
            return "";
        }

        return result;
    }

    // 上报重定向信息
    public final void reportRedirectInfo(LaunchModel model, String uriString) {
        if (PatchProxy.applyVoidTwoRefs(model, uriString, this, RedirectHandler.class, "3")) {
            return;
        }
        // model must be non-null; the recorded url is the original web address, not the built RN
        // url.
        Map<String, String> map = new HashMap<>();
        map.put("bundleId", model.getBundleId());
        map.put("componentName", model.getComponentName());
        map.put("url", uriString);
        AnalyticsReporter.logEvent("krn_redirectUrl_info", GsonRegistry.kwaiGson.toJson(map), 20);
    }

    @Override
    public boolean interceptUrl(KwaiYodaWebViewActivity setting, String url) {
        Object applyResult = PatchProxy.applyTwoRefs(setting, url, this, RedirectHandler.class, "2");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = UriUtils2.parse(url);
        Object redirectResult = PatchProxy.applyOneRefs(uri, this, RedirectHandler.class, "4");
        String uriStr;
        if (redirectResult != PatchProxyResult.class) {
            uriStr = (String) redirectResult;
        } else {
            // The V2 parameter takes precedence; the older one is consulted only when V2 is absent
            // or fails validation.
            uriStr = validateRedirectUrl(UriUtils2.getQueryParameter(uri, "redirectUrlV2", ""));
            if (TextUtils.isEmpty(uriStr)) {
                uriStr = validateRedirectUrl(UriUtils2.getQueryParameter(uri, "redirectUrl", ""));
            }
        }
        if (TextUtils.isEmpty(uriStr)) {
            return false;
        }

        // Renaming the parameters in the fallback url means that, if it is later loaded, this
        // interceptor finds no redirect in it and lets it through instead of redirecting again.
        // Every occurrence of the text is replaced, including inside values.
        String degradeWebUrl = url.replace("redirectUrl", "krnUselessUrl").replace("redirectUrlV2", "krnUselessUrl2");
        String krnUrl = "";
        try {
            String utf8 = URLEncoder.encode(degradeWebUrl, "UTF-8");
            // Joining with & relies on uriStr already having a query, which validation ensures
            // through its bundleId and componentName parameters.
            krnUrl = uriStr + "&degradeWebUrl=" + utf8;
        } catch (UnsupportedEncodingException e) {
            LogHolder.logger.warn(TAG, "encode failed, uri: " + degradeWebUrl + "" + Log.getStackTraceString(e));
        }

        LogHolder.logger.info(TAG, "H5 url:" + url + "" + krnUrl);

        try {
            Uri newUri = UriUtils2.parse(krnUrl);
            LaunchModel model = LaunchModelParser.parse(newUri);
            reportRedirectInfo(model, url);

            KwaiRnActivity.launch(setting, model);
            // The web page is closed only after the launch call returns without throwing.
            setting.closePage(false);
            return true;
        } catch (Exception e) {
            LogHolder.logger.warn(TAG, "build launchmodel failed, uri: " + uri + "" + Log.getStackTraceString(e));
            // Outside the test environment the failure is only logged and false is returned, so
            // the web page stays open; in the test environment it is rethrown.
            if (KrnEnvUtils.INSTANCE.isTestEnvironment()) {
                throw e;
            }
        }

        return false;
    }
}
