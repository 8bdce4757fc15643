/*
 * Wraps one WebView resource request (URI, headers, method, main-frame flag) with an optional
 * ConfigEntry, and shouldInterceptRequest decides from them whether the request should go through
 * the proxy. Instances are built from a WebResourceRequest or from a bare Uri, and withConfig
 * attaches the per-page config. getConfig falls back to WebConfig.defaultConfig when no config is
 * attached. The decision reads the prepared flag, the config's enablePrepareProxy and
 * enableInterceptNetProxy flags, and, for sub-resource requests, a client-side feature switch.
 * Each constructor and shouldInterceptRequest first offers the call to PatchProxy and skips its
 * own body when that call takes it.
 */
package app.hybrid;

import android.net.Uri;

import app.webview.NamedFeature;
import app.webview.helper.KsWebViewHelper;
import yoda.cache.WebConfig;
import yoda.cache.WebConfig.ConfigEntry;

import com.kuaishou.webkit.WebResourceRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.Yoda;

import java.util.HashMap;
import java.util.Map;

public class InterceptRequest {
    public String method;
    public String target;
    public Map<String, String> headers;
    public Uri uri;
    /**
     * Stays false for the Uri-only constructors; only the (Uri, boolean) and WebResourceRequest
     * constructors set it.
     */
    public boolean mainFrame;
    public String mimeType;
    public ConfigEntry config;
    /**
     * Nothing in this class sets prepared, so it stays false unless assigned from outside; it
     * gates the enablePrepareProxy shortcut.
     */
    public boolean prepared;
    /**
     * Read only in debug mode: when both are on, sub-resource requests bypass the coreProvider
     * switch and are intercepted.
     */
    static public boolean debugIntercept = false;

    public InterceptRequest(Uri uri, Map<String, String> headers) {
        if (PatchProxy.applyVoidTwoRefs(uri, headers, this, InterceptRequest.class, "3")) {
            return;
        }
        this.uri = uri;
        this.headers = headers;
    }

    public InterceptRequest(Uri url) {
        if (PatchProxy.applyVoidOneRefs(url, this, InterceptRequest.class, "1")) {
            return;
        }
        this.uri = url;
        // The one-argument forms start with an empty mutable header map, while the two-argument
        // form keeps whatever map it is given, including null.
        headers = new HashMap<String, String>();
    }

    public InterceptRequest(Uri url, boolean mainFrame) {
        if (PatchProxy.applyVoidObjectBoolean(InterceptRequest.class, "2", this, url, mainFrame)) {
            return;
        }
        this.uri = url;
        headers = new HashMap<String, String>();
        this.mainFrame = mainFrame;
    }

    public InterceptRequest(WebResourceRequest request) {
        if (PatchProxy.applyVoidOneRefs(request, this, InterceptRequest.class, "4")) {
            return;
        }
        this.uri = request.getUrl();
        this.headers = request.getRequestHeaders();
        this.mainFrame = request.isForMainFrame();
        this.method = request.getMethod();
    }

    public InterceptRequest withConfig(ConfigEntry config) {
        this.config = config;
        return this;
    }

    public ConfigEntry getConfig() {
        if (this.config != null) {
            return this.config;
        }

        // When nothing is attached, callers get the shared default rather than null.
        return WebConfig.defaultConfig;
    }

    public boolean isNetProxyEnabled() {
        // Only an attached config can turn this on; a null flag counts as off, and the default
        // config is never consulted here.
        return this.config != null && this.config.enableInterceptNetProxy == Boolean.TRUE;
    }

    public String getMethod() {
        return method;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Uri getUri() {
        return this.uri;
    }

    public Uri getUrl() {
        return this.uri;
    }

    public Map<String, String> getRequestHeaders() {
        return this.headers;
    }

    public boolean isMainFrame() {
        return this.mainFrame;
    }

    public boolean isPrepared() {
        return this.prepared;
    }

    public boolean shouldInterceptRequest() {
        Object result = PatchProxy.apply(this, InterceptRequest.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        ConfigEntry config = getConfig();
        boolean prepared = this.isPrepared();
        boolean intercept = true;

        // Prepared requests return true when the effective config (attached or default) enables
        // the prepare proxy, even if the net proxy is off: prepared=true, enablePrepareProxy=TRUE
        // and enableInterceptNetProxy=null gives true.
        if (prepared && config != null && config.enablePrepareProxy == Boolean.TRUE) {
            return true;
        }

        // From here on an attached config with enableInterceptNetProxy set is required, and a
        // main-frame request then returns true directly.
        if (!this.isNetProxyEnabled()) {
            return false;
        }

        // 非主框架请求还需要客户端开关
        if (!this.isMainFrame()) {
            boolean intercept_html;
            // Patch point "6" can supply the sub-resource decision. Otherwise, outside debug mode
            // or with debugIntercept off, the coreProvider switch decides, and the helper's patch
            // point "2" can stand in for its isEnabled.
            Object patched = PatchProxy.apply(this, InterceptRequest.class, "6");
            if (patched != PatchProxyResult.class) {
                intercept_html = (Boolean) patched;
            } else if (!Yoda.get().isDebugMode() || !debugIntercept) {
                // 线上客户端开关
                NamedFeature feature = KsWebViewHelper.coreProvider;
                Object enabled = PatchProxy.apply(null, KsWebViewHelper.class, "2");
                // The test is inverted: a disabled switch, or a patched false, yields no
                // interception.
                if (enabled != PatchProxyResult.class ? !((Boolean) enabled).booleanValue() : !KsWebViewHelper.coreProvider.isEnabled()) {
                    intercept_html = false;
                } else {
                    intercept_html = true;
                }
            } else {
                // 只有开启调试模式的时候才能使用的客户端开关
                intercept_html = true;
            }
            if (!intercept_html) {
                intercept = false;
            }
        }

        // intercept starts true, and only the sub-resource branch can clear it.
        return intercept;
    }
}
