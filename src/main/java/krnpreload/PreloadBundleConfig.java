package krnpreload;

import com.kuaishou.krn.instance.JsFramework;

/**
 * A bundle to preload: its id, the JS framework it runs on and the kind of preload
 * (PreloadType's ordinal).
 */
public class PreloadBundleConfig {
    public String bundleId;
    public int preloadType;
    public JsFramework jsFramework = JsFramework.REACT;

    public PreloadBundleConfig(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public JsFramework getJsFramework() {
        return jsFramework;
    }

    @Override
    public String toString() {
        return "PreloadBundleConfig{" + bundleId + ", type=" + preloadType + "}";
    }
}
