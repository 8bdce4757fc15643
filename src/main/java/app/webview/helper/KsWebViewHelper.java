/*
 * Reports whether the KsCore web core is usable, based on the static coreProvider feature, and
 * reads the core's version from KwSdk. Both checks are exposed through the static companion
 * instance.
 */
package app.webview.helper;

import app.webview.NamedFeature;

import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.JvmStatic;

import webutils.Logger2;

public final class KsWebViewHelper {
    public static final Companion companion = new Companion();
    /**
     * While this is null, isAvailable reports false rather than throwing.
     */
    public static NamedFeature coreProvider;

    public static final class Companion {
        public Companion() {
        }

        /**
         * 判断 KsCore 是否可用
         *
         * @return boolean
         */
        @JvmStatic
        public final boolean isAvailable() {
            Object proxyResult = PatchProxy.apply(this, Companion.class, "2");
            if (proxyResult != PatchProxyResult.class) {
                return ((Boolean) proxyResult).booleanValue();
            }
            NamedFeature feature = KsWebViewHelper.coreProvider;
            return feature != null ? feature.isEnabled() : false;
        }

        /**
         * 获取KsCore 版本号
         *
         * @return String
         */
        @JvmStatic
        @org.jetbrains.annotations.Nullable
        public final java.lang.String getKsCoreVersionName() {
            Object proxyResult = PatchProxy.apply(this, Companion.class, "4");
            if (proxyResult != PatchProxyResult.class) {
                return (String) proxyResult;
            }
            // Starts empty, so any Throwable from KwSdk, linkage errors included, yields an empty
            // string instead of propagating.
            String ret = "";
            try {
                // On success the value is whatever KwSdk returns, which the Nullable annotation
                // allows to be null.
                ret = KwSdk.getCoreVersionName();
            } catch (Throwable versionError) {
                Logger2.error("KsWebViewHelper", "getKsCoreVersionName, e:" + versionError.getMessage());
            }
            return ret;
        }
    }

}
