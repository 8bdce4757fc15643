/*
 * Loads a LaunchModel's URL into a YodaBaseWebView, either from a cached response through
 * loadDataWithBaseURL or through a plain loadUrl. loadWithCache sets biz and hy ids, asks
 * WebConfig whether caching is on for the URL and preconnects if so, and records first loads in
 * CacheManager's shared loaded-URL set. It then copies prepare info from a matching debug task
 * into the session page info, loads, and stamps config init times. updateHyIdsFromUrl picks hy ids
 * from the URL in a fixed priority order. Each method first offers its call to PatchProxy and
 * returns early, or returns that result, when a patch answers.
 */
package app.yoda.cache;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.hybrid.WebResponse;

import yoda.cache.CacheManager;
import yoda.cache.CacheRequestHandler;
import yoda.cache.WebConfig;

import com.kuaishou.webkit.URLUtil;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.LoadEventLogger;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.LaunchModelInternal;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import yoda.sessionreport.SessionPageInfoModule;
import yoda.sessionreport.SessionPageInfo;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.MapsKt;

import app.yoda.db.BizInfo;
import netutil.BooleanUtil;
import netutil.TextDecoder;
import web.offline.HyIdsResult;
import web.offline.HyIdResolver;
import com.kwai.yoda.session.SessionLogger;
import kotlin.io.ByteStreamsKt;
import yodautil.UrlUtil;
import yodautil.Logger2;
import util.StringUtils;

public class YodaWebLoader {
    /**
     * Returns the web view's original context when it is an Activity and null otherwise. A
     * PatchProxy result other than the PatchProxyResult.class sentinel wins.
     */
    public static Activity getActivity(YodaBaseWebView webView) {
        Object patchResult = PatchProxy.applyOneRefs(webView, (Object) null, YodaWebLoader.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (Activity) patchResult;
        }
        Context activity = webView.getOriginContext();
        if (activity instanceof Activity) {
            return (Activity) activity;
        }
        return null;
    }

    /**
     * Passes resetLoadUrl as false, which reaches webView.loadUrl only on the non-cache path.
     */
    public static void load(YodaBaseWebView webView, LaunchModel launchModel) {
        if (PatchProxy.applyVoidTwoRefs(webView, launchModel, (Object) null, YodaWebLoader.class, "1")) {
            return;
        }
        loadWithCache(webView, launchModel, false);
    }

    /**
     * Rebuilds the URI with the same scheme, authority and fragment, and with the path passed
     * through TextDecoder.decode. Original query parameters are copied only when withOriginParams
     * is set.
     */
    public static Uri.Builder buildRequestUri(Uri uri, boolean withOriginParams) {
        Object patchResult = PatchProxy.applyObjectBoolean(YodaWebLoader.class, "3", (Object) null, uri, withOriginParams);
        if (patchResult != PatchProxyResult.class) {
            return (Uri.Builder) patchResult;
        }
        String path = TextDecoder.decode(uri.getEncodedPath());
        // Uri.Builder.appendEncodedPath adds its own leading slash to an empty path, so "/a/b"
        // becomes "a/b" and then "/a/b" again rather than "//a/b".
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority())
            .appendEncodedPath(path).encodedFragment(uri.getEncodedFragment());
        if (withOriginParams) {
            // Parameter names form a set and getQueryParameter returns the first value. A query
            // "k=1&k=2" is therefore rebuilt as "k=1".
            for (String key : uri.getQueryParameterNames()) {
                builder.appendQueryParameter(key, uri.getQueryParameter(key));
            }
        }
        return builder;
    }

    /**
     * Applies hy ids in this order: resolver ids first, then a matching biz config's hyId, else
     * the hyId parameter, else hyId inside the __launch_options__ JSON. The first of the last
     * three that yields a non-empty id wins.
     */
    public static void updateHyIdsFromUrl(YodaBaseWebView webView, String targetUrl) {
        if (PatchProxy.applyVoidTwoRefs(webView, targetUrl, (Object) null, YodaWebLoader.class, "4")) {
            return;
        }
        Uri uri = Uri.parse(TextDecoder.decode(targetUrl));
        // Android's getQueryParameter throws on opaque URIs such as "mailto:x", so these are
        // skipped before any parameter is read.
        if (!uri.isHierarchical()) {
            return;
        }
        // Resolver ids are applied unconditionally when present. Later branches may update the hy
        // ids again.
        HyIdsResult resolvedHyIds = HyIdResolver.INSTANCE.resolve(uri);
        if (resolvedHyIds != null) {
            webView.updateHyIds(resolvedHyIds.commonHyIds);
        }
        String bizId = uri.getQueryParameter("bizId");
        // The biz config list is consulted only after Yoda has initialised. The first entry with
        // the same bizId and a non-empty hyId ends the method, so a hyId parameter is then
        // ignored.
        if (!StringUtils.isEmpty(bizId) && Yoda.get().hasInit()) {
            for (BizInfo bizInfo : Yoda.get().getAppConfigHandler().getBizInfoList()) {
                if (bizInfo != null && StringUtils.equals(bizId, bizInfo.bizId)
                    && bizInfo.launchOptions != null && !StringUtils.isEmpty(bizInfo.launchOptions.getHyId())) {
                    webView.getLaunchModel().setHyIdStr(bizInfo.launchOptions.getHyId());
                    webView.updateHyIds(webView.getLaunchModel().getHyIds());
                    return;
                }
            }
        }
        // Reached only when no biz entry matched. A non-empty hyId parameter returns before launch
        // options are read.
        String hyId = uri.getQueryParameter("hyId");
        if (!StringUtils.isEmpty(hyId)) {
            webView.getLaunchModel().setHyIdStr(hyId);
            webView.updateHyIds(webView.getLaunchModel().getHyIds());
            return;
        }
        // Here hyId is null or empty. If the JSON fails to parse it stays that way and nothing is
        // updated. For {"hyId":"h1"} the id becomes "h1", and a missing key gives "" from
        // optString.
        String launchOptions = uri.getQueryParameter("__launch_options__");
        if (!StringUtils.isEmpty(launchOptions)) {
            try {
                hyId = new JSONObject(launchOptions).optString("hyId");
            } catch (JSONException e) {
                Logger2.error(YodaWebLoader.class.getSimpleName(), e);
            }
            if (!StringUtils.isEmpty(hyId)) {
                webView.getLaunchModel().setHyIdStr(hyId);
                webView.updateHyIds(webView.getLaunchModel().getHyIds());
            }
        }
    }

    /**
     * Chooses between the cache path and loadUrl and records session info for the load. Returns
     * without loading when a patch answers or either argument is null.
     */
    public static void loadWithCache(YodaBaseWebView webView, LaunchModel launchModel, boolean resetLoadUrl) {
        boolean cacheEnabled;
        if (PatchProxy.applyVoidObjectObjectBoolean(YodaWebLoader.class, "2", (Object) null, webView, launchModel, resetLoadUrl) || webView == null || launchModel == null) {
            return;
        }
        launchModel.getUrl();
        webView.getRunTimeState().setBizId(launchModel.getBizId());
        if (webView.getLaunchModel() != null) {
            // Pushes the view's current hy ids before WebConfig is consulted, so preconnect below
            // resolves against them.
            webView.updateHyIds(webView.getLaunchModel().getHyIds());
        }
        CacheManager cacheManager = CacheManager.INSTANCE;
        // When this CacheManager patch hook answers, nothing below runs and the page is not loaded
        // here.
        if (!PatchProxy.applyVoidObjectObjectBoolean(CacheManager.class, "38", (Object) cacheManager, (Object) webView, (Object) launchModel, resetLoadUrl)) {
            String launchUrl = launchModel.getUrl();
            WebConfig.ConfigEntry configEntry = WebConfig.INSTANCE.getConfigEntry(launchUrl);
            // A null enable counts as disabled, because only Boolean.TRUE matches.
            if (Objects.equals(configEntry.enable, Boolean.TRUE)) {
                HyIdResolver hyIdResolver = HyIdResolver.INSTANCE;
                String resolveUrl = launchModel.getUrl();
                LaunchModelInternal internalLaunchModel = webView.getLaunchModel();
                List<String> resolveHyIds = hyIdResolver.resolveHyIds(resolveUrl, internalLaunchModel.getHyIds());
                // A null resolver result becomes an empty list, so preConnect always gets a
                // non-null list.
                if (resolveHyIds == null) {
                    resolveHyIds = Collections.emptyList();
                }
                cacheManager.preConnect(webView, resolveHyIds);
                cacheEnabled = true;
            } else {
                cacheEnabled = false;
            }
            SessionPageInfoModule sessionPageInfoModule = webView.getSessionPageInfoModule();
            // First-load check: the normalized URL is looked up in CacheManager's shared
            // loadedUrls. The first call for a URL adds it and reports true, and later calls
            // report false. A null URL reports true and is not recorded.
            Object firstLoadResult = PatchProxy.applyOneRefs(launchUrl, cacheManager, CacheManager.class, "43");
            boolean urlFirstLoad;
            if (firstLoadResult != PatchProxyResult.class) {
                urlFirstLoad = (Boolean) firstLoadResult;
            } else if (launchUrl != null) {
                String loadedUrl = UrlUtil.normalize(launchUrl);
                if (cacheManager.getLoadedUrls().contains(loadedUrl)) {
                    urlFirstLoad = false;
                } else {
                    cacheManager.getLoadedUrls().add(loadedUrl);
                    urlFirstLoad = true;
                }
            } else {
                urlFirstLoad = true;
            }
            sessionPageInfoModule.urlFirstLoad = urlFirstLoad;
            SessionPageInfo webPageInfo = null;
            // Only the else branch leaves this loop, and every path through it ends in a return.
            while (true) {
                // Pop pending debug prepare tasks until one matches the url; the others are dropped
                if (!CacheManager.debugPrepareTasks.isEmpty() && webPageInfo == null) {
                    try {
                        SessionPageInfo sessionPageInfo = CacheManager.debugPrepareTasks.pop();
                        String taskUrl = sessionPageInfo.getUrl();
                        SessionPageInfo matchedPageInfo = Objects.equals(taskUrl, launchUrl) ? sessionPageInfo : null;
                        webPageInfo = matchedPageInfo;
                    } catch (Exception e) {
                        Logger2.warn("YodaXCache", "debugPrepareTasks.pop(), e:" + e.getMessage());
                    }
                } else {
                    // With no matching task, a fresh SessionPageInfo supplies default values for
                    // the fields copied below.
                    if (webPageInfo == null) {
                        webPageInfo = new SessionPageInfo();
                    }
                    LoadEventLogger loadEventLogger = webView.getLoadEventLogger();
                    // The logger's pageLoadInfo replaces any value from the debug task before the
                    // copy.
                    webPageInfo.pageLoadInfo = loadEventLogger.pageLoadInfo;
                    // Fields are copied into the module's existing page info object rather than
                    // replacing it, so other holders of that object see the values.
                    SessionPageInfo currentPageInfo = webView.getSessionPageInfoModule().getPageInfo();
                    currentPageInfo.setUrl(webPageInfo.getUrl());
                    currentPageInfo.prepareState = webPageInfo.prepareState;
                    currentPageInfo.prepareStage = webPageInfo.prepareStage;
                    currentPageInfo.blinkInjectedEnd = webPageInfo.blinkInjectedEnd;
                    currentPageInfo.pageLoadInfo = webPageInfo.pageLoadInfo;
                    currentPageInfo.cancelReason = webPageInfo.cancelReason;
                    currentPageInfo.entry = webPageInfo.entry;
                    currentPageInfo.blinkSupportSt = webPageInfo.blinkSupportSt;
                    currentPageInfo.blinkSupportEt = webPageInfo.blinkSupportEt;
                    currentPageInfo.blinkSupport = webPageInfo.blinkSupport;
                    currentPageInfo.prepareExtra = webPageInfo.prepareExtra;
                    currentPageInfo.prepareDetail = webPageInfo.prepareDetail;
                    currentPageInfo.injectCodeCacheErrors = webPageInfo.injectCodeCacheErrors;
                    currentPageInfo.ksPreConnectSt = webPageInfo.ksPreConnectSt;
                    currentPageInfo.ksPreConnectEt = webPageInfo.ksPreConnectEt;
                    currentPageInfo.ksPreConnectResult = webPageInfo.ksPreConnectResult;
                    currentPageInfo.ksPreConnectHostList = webPageInfo.ksPreConnectHostList;
                    currentPageInfo.ksResolveDNSHostList = webPageInfo.ksResolveDNSHostList;
                    WebResponse webResponse = null;
                    // The cache is read only when WebConfig enabled it for this URL; otherwise
                    // webResponse stays null and loadUrl runs.
                    if (cacheEnabled) {
                        Object patchedResponse = PatchProxy.applyThreeRefs(webView, launchUrl, configEntry, cacheManager, CacheManager.class, "39");
                        if (patchedResponse != PatchProxyResult.class) {
                            webResponse = (WebResponse) patchedResponse;
                        } else if (URLUtil.isNetworkUrl(launchUrl)) {
                            String normalizedUrl = UrlUtil.normalize(launchUrl);
                            Uri pageUri = null;
                            // A parse failure is logged and pageUri stays null, which is still
                            // passed to the factory.
                            try {
                                pageUri = Uri.parse(launchUrl);
                            } catch (Exception uriParseError) {
                                Logger2.warn("YodaXCache", "getResponseFromCache, e: " + uriParseError.getMessage());
                            }
                            CacheRequestHandler cacheHandler = CacheRequestHandler.CacheResponseFactory.create(CacheRequestHandler.cacheRoot, normalizedUrl, pageUri, configEntry, false, 8, (Object) null);
                            // Only a non-null handler whose getType() is 3 counts as a hit. Any
                            // other result leaves webResponse null.
                            if (cacheHandler != null && cacheHandler.getType() == 3) {
                                // The hit is reported before the response is built, even if the
                                // loadData path below is not taken.
                                CacheManager.INSTANCE.notifyCacheHit(webView, cacheHandler);
                                Object cachedResponse = PatchProxy.apply(cacheHandler, CacheRequestHandler.class, "9");
                                if (cachedResponse != PatchProxyResult.class) {
                                    webResponse = (WebResponse) cachedResponse;
                                } else {
                                    String mimeType = cacheHandler.mimeType;
                                    String encoding = cacheHandler.encoding;
                                    int statusCode = cacheHandler.statusCode;
                                    String reason = TextDecoder.decode(cacheHandler.encodedReason);
                                    // A null decoded reason defaults to "OK".
                                    String reasonPhrase = reason == null ? "OK" : reason;
                                    Map<String, String> cachedHeaders = cacheHandler.headers;
                                    // Null cached headers become an empty LinkedHashMap, so
                                    // WebResponse never gets null headers.
                                    Map<String, String> responseHeaders = cachedHeaders == null ? new LinkedHashMap<>() : cachedHeaders;
                                    ByteArrayInputStream stream = new ByteArrayInputStream(cacheHandler.body);
                                    String group = cacheHandler.getGroup();
                                    webResponse = new WebResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, stream, group);
                                }
                            }
                        }
                    }
                    String mimeType = webResponse == null ? null : webResponse.getMimeType();
                    // loadData requires a non-blank mime type and configEntry.loadata to be true.
                    // A cache hit without loadata still goes to loadUrl and is labelled
                    // "loadData_miss".
                    if (mimeType != null && !StringsKt.isBlank(mimeType) && BooleanUtil.isTrue(configEntry.loadata)) {
                        Logger2.warn("YodaXCache", "[YodaXCache]matched cache at loadUrl: " + launchUrl);
                        // Reads the whole cached body into memory before handing it to the web
                        // view.
                        byte[] readBytes = ByteStreamsKt.readBytes(webResponse.data);
                        // The body is always decoded as UTF-8. Using launchUrl as the base URL keeps
                        // relative resources and the page origin tied to the real address.
                        webView.loadDataWithBaseURL(launchUrl, new String(readBytes, Charsets.UTF_8), webResponse.getMimeType(), webResponse.encoding, (String) null);
                        webView.getSessionPageInfoModule().setLoadType("loadData_match");
                        SessionLogger sessionLogger = webView.getSessionLogger();
                        if (sessionLogger != null) {
                            sessionLogger.logEvent("load_request");
                        }
                        SessionPageInfoModule cacheSourceModule = webView.getSessionPageInfoModule();
                        if (cacheSourceModule != null) {
                            // The cache source is the response's cacheType with "_data" appended.
                            cacheSourceModule.setCacheSource(webResponse.cacheType + "_data");
                        }
                    } else {
                        Logger2.debug("YodaXCache", "[YodaXCache] loadUrl: " + launchUrl);
                        Map<String, String> headers = launchModel.getLoadHeaders();
                        // Null load headers become an empty map for loadUrl.
                        if (headers == null) {
                            headers = MapsKt.emptyMap();
                        }
                        webView.loadUrl(launchUrl, headers, resetLoadUrl);
                        // "loadData_miss" marks an enabled cache that gave no usable response, and
                        // "loadUrl" marks a disabled cache.
                        webView.getSessionPageInfoModule().setLoadType(cacheEnabled ? "loadData_miss" : "loadUrl");
                    }
                    // Stamps WebConfig's stable and regular init times into the page info. Each
                    // block fetches the module again and skips when it or its page info is null.
                    SessionPageInfoModule timingModule = webView.getSessionPageInfoModule();
                    if (timingModule != null) {
                        SessionPageInfo pageInfo = timingModule.getPageInfo();
                        if (pageInfo != null) {
                            pageInfo.stableConfigInitTime = WebConfig.INSTANCE.getStableInitTime();
                            pageInfo.configInitTime = WebConfig.INSTANCE.getInitTime();
                        }
                    }
                    SessionPageInfoModule preCreateStableConfigInitTimeModule = webView.getSessionPageInfoModule();
                    if (preCreateStableConfigInitTimeModule != null) {
                        SessionPageInfo stablePageInfo = preCreateStableConfigInitTimeModule.getPageInfo();
                        if (stablePageInfo != null) {
                            stablePageInfo.stableConfigInitTime = WebConfig.INSTANCE.getStableInitTime();
                        }
                    }
                    SessionPageInfoModule preCreateConfigInitTimeModule = webView.getSessionPageInfoModule();
                    if (preCreateConfigInitTimeModule != null) {
                        SessionPageInfo configPageInfo = preCreateConfigInitTimeModule.getPageInfo();
                        if (configPageInfo != null) {
                            configPageInfo.configInitTime = WebConfig.INSTANCE.getInitTime();
                            // These returns end the enclosing while loop once the load has been
                            // issued.
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
    }
}
