/*
 * Reports the web view version and enabled state for NamedFeature by forwarding to the
 * KsWebViewService returned by FactoryHolder. Each method first lets PatchProxy supply a
 * replacement result.
 */
package yoda;

import com.kuaishou.gifshow.kswebview.KsWebViewService;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;

import androidx.annotation.NonNull;
import app.factory.FactoryHolder;
import app.webview.NamedFeature;

public class WebViewInfoProvider implements NamedFeature {
    public final YodaInitModule initModule;

    public WebViewInfoProvider(YodaInitModule yodaInitModule) {
        this.initModule = yodaInitModule;
    }

    @Override
    @NonNull
    public String getVersion() {
        Object result = PatchProxy.apply(this, WebViewInfoProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // The service is looked up on every call rather than held in a field. The cast throws
        // ClassCastException if the holder returns another type.
        return ((KsWebViewService) FactoryHolder.get(-1717725018)).getVersion();
    }

    @Override
    public boolean isEnabled() {
        Object result = PatchProxy.apply(this, WebViewInfoProvider.class, "2");
        if (result != PatchProxyResult.class) {
            // Unboxing throws NullPointerException if the replacement result is null.
            return (Boolean) result;
        }

        return ((KsWebViewService) FactoryHolder.get(-1717725018)).isEnabled();
    }
}
