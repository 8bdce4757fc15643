package com.kwai.yoda.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebResourceError;
import android.webkit.WebViewClient;

import com.kwai.yoda.model.LaunchModel;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.security.SecurityCheckManager;

/**
 * The web container's web view: loads a launch model's URL and carries the bridge that the
 * page's JavaScript calls (window.__yodaBridge__); results go back through evaluateJavascript.
 * Pages on the remote URL black list are not opened.
 */
public class YodaBaseWebView extends com.kuaishou.webkit.WebView implements app.yoda.cache.LoadInterceptRegistry {

    public static final String BRIDGE_NAME = "__yodaBridge__";

    private static final Set<YodaBaseWebView> OPEN_VIEWS =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<YodaBaseWebView, Boolean>()));

    private final YodaJavascriptBridge javascriptBridge;
    private LaunchModel launchModel;
    private volatile String currentUrl;

    /** This page's session log and facts. */
    public final com.kwai.yoda.session.SessionLogger sessionLogger = new com.kwai.yoda.session.SessionLogger();
    public final com.kwai.yoda.session.SessionPageInfoModule sessionPageInfoModule = new yoda.sessionreport.SessionPageInfoModule();

    /** What the page runs for: its biz. */
    private final RunTimeState runTimeState = new RunTimeState();

    /** The offline packages set for the page, over those its url names. */
    private volatile java.util.List<String> hyIds;

    /** The cookies of the page shown now: its url and the root hosts read for it. */
    public final cookie.CookieManager2 cookieManager = new cookie.CookieManager2();

    /** Which bridge commands the page shown now may call. */
    public final app.yoda.cache.BridgeCommandPolicy bridgeFilter =
            new app.yoda.cache.BridgeCommandPolicy(new java.lang.ref.WeakReference<>(this));

    /** The bridge calls the page has made, by callback id. */
    public final app.yoda.cache.BridgeHelper bridgeHelper = new app.yoda.cache.BridgeHelper();

    /** The page session: ready once the page has finished loading. */
    public final YodaSession session = new YodaSession();

    private final LoadEventLogger loadEventLogger = new LoadEventLogger();
    private final app.yoda.cache.ListenerSetCleaner cleaner = new app.yoda.cache.ListenerSetCleaner();
    private final java.util.List<app.yoda.cache.LoadIntercept> loadIntercepts = new java.util.concurrent.CopyOnWriteArrayList<>();

    private app.webview.WebViewComponents managerProvider;

    /** Runs when the page itself fails to load; the app's web fragment sets it. */
    public Runnable loadErrorListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public YodaBaseWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        javascriptBridge = new YodaJavascriptBridge(this);
        addJavascriptInterface(javascriptBridge, BRIDGE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return isUrlBlocked(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                session.setReady(false);
                sessionLogger.getRecord().getValues().put("did_start_load_time", android.os.SystemClock.elapsedRealtime());
                loadEventLogger.startProfiling(YodaBaseWebView.this);
                currentUrl = url;
                bridgeFilter.setPageUrl(url);
                cookieManager.setCurrentUrl(url, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadEventLogger.onCleanup();
                for (app.yoda.cache.LoadIntercept intercept : loadIntercepts) {
                    intercept.onIntercept();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && loadErrorListener != null) {
                    loadErrorListener.run();
                }
            }
        });
        OPEN_VIEWS.add(this);
        registerLoadIntercept(new app.yoda.cache.PageReadyCallback(session));
        addCleanable(loadEventLogger);
    }

    /** Runs the intercept each time a page of this view has finished loading. */
    @Override
    public void registerLoadIntercept(app.yoda.cache.LoadIntercept intercept) {
        loadIntercepts.add(intercept);
    }

    /** Lets go of c when the view is destroyed. */
    public void addCleanable(app.yoda.cache.Cleanable c) {
        synchronized (cleaner) {
            if (cleaner.listeners == null) {
                cleaner.listeners = new java.util.concurrent.CopyOnWriteArraySet<>();
            }
            cleaner.listeners.add(c);
        }
    }

    /** What the view's container offers its page (title bar, status bar, actions); null without one. */
    public app.webview.WebViewComponents getManagerProvider() {
        return managerProvider;
    }

    public void setManagerProvider(app.webview.WebViewComponents provider) {
        managerProvider = provider;
    }

    public com.kwai.yoda.session.SessionLogger getSessionLogger() {
        return sessionLogger;
    }

    public LoadEventLogger getLoadEventLogger() {
        return loadEventLogger;
    }

    /**
     * Pages on the remote URL black list (yoda_switch_url_black_list) are not opened.
     */
    public static boolean isUrlBlocked(String url) {
        return url != null && SecurityCheckManager.INSTANCE.isUrlInList(SecurityCheckManager.urlBlackList, Uri.parse(url));
    }

    /**
     * The URL of the page shown now; readable from any thread, as bridge calls come off the main
     * thread.
     */
    /**
     * The offline packages the page uses: the comma-separated hyId parameter of its launch url,
     * or null when it names none.
     */
    public java.util.List<String> getHyIds() {
        if (hyIds != null) {
            return hyIds;
        }
        String url = launchModel != null ? launchModel.getUrl() : currentUrl;
        if (url == null) {
            return null;
        }
        String hyId = android.net.Uri.parse(url).getQueryParameter("hyId");
        if (hyId == null || hyId.isEmpty()) {
            return null;
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String id : hyId.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** Sets the page's packages; none (null or empty) leaves those its url names. */
    public void updateHyIds(java.util.List<String> ids) {
        hyIds = ids == null || ids.isEmpty() ? null : ids;
    }

    public RunTimeState getRunTimeState() {
        return runTimeState;
    }

    public yoda.sessionreport.SessionPageInfoModule getSessionPageInfoModule() {
        return (yoda.sessionreport.SessionPageInfoModule) sessionPageInfoModule;
    }

    /** The context the view was made with. */
    public android.content.Context getOriginContext() {
        return getContext();
    }

    /** Loads url with the given request headers, unless it is black-listed. */
    public void loadUrl(String url, java.util.Map<String, String> headers, boolean resetLoadUrl) {
        if (isUrlBlocked(url)) {
            return;
        }
        currentUrl = url;
        bridgeFilter.setPageUrl(url);
        super.loadUrl(url, headers);
    }

    /** The facts of the page's run: its biz id. */
    public static class RunTimeState {
        private volatile String bizId;

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    @Override
    public void loadUrl(String url) {
        if (isUrlBlocked(url)) {
            return;
        }
        currentUrl = url;
        bridgeFilter.setPageUrl(url);
        super.loadUrl(url);
    }

    /**
     * The web views that are open now, for events sent to every page.
     */
    public static YodaBaseWebView[] getOpenViews() {
        synchronized (OPEN_VIEWS) {
            return OPEN_VIEWS.toArray(new YodaBaseWebView[0]);
        }
    }

    public YodaJavascriptBridge getJavascriptBridge() {
        return javascriptBridge;
    }

    public LaunchModel getLaunchModel() {
        return launchModel;
    }

    /**
     * Keeps the model and loads its URL, from the page cache where its config allows
     * (YodaWebLoader).
     */
    public void loadUrl(LaunchModel model) {
        launchModel = model;
        if (model != null && model.getUrl() != null) {
            app.yoda.cache.YodaWebLoader.load(this, model);
        }
    }

    /**
     * Runs a script in the page, on the view's thread, with no result awaited.
     */
    public void evaluateJavascript(final String script) {
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    @Override
    public void destroy() {
        OPEN_VIEWS.remove(this);
        cleaner.onCleanup();
        managerProvider = null;
        cookieManager.disposables.dispose();
        removeJavascriptInterface(BRIDGE_NAME);
        super.destroy();
    }
}
