/*
 * Decides which Activity class a sub-business URL should open. The URL's bizContainer query value
 * is looked up first in the remote yoda_biz_container_config map and then in the local
 * containerConfigMap. The matched value is decoded into a class name and loaded through the Yoda
 * config's ClassProvider. A null result means the jump stays unchanged: the URL is empty or cannot
 * be parsed, the target equals the current Activity, or no class could be loaded.
 */
package app.webview.helper;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import netutil.TextDecoder;
import config.ConfigReader;
import azeroth.Azeroth;
import webutils.Logger2;

/**
 * 提供子 biz 容器跳转的控制逻辑
 */
public final class SubBizActivityJumpHooker {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Local fallback map from a bizContainer key to a class-name value, which passes through
     * TextDecoder.decode before use. It starts empty, and stays null if a patch takes over the
     * constructor; resolveContainerName accepts a null map.
     */
    public Map<String, String> containerConfigMap;

    public SubBizActivityJumpHooker() {
        if (PatchProxy.applyVoid(this, SubBizActivityJumpHooker.class, "9")) {
            return;
        }
        containerConfigMap = new LinkedHashMap<>();
    }

    @org.jetbrains.annotations.Nullable
    public final Class<? extends Activity> getSubBizActivityClass(@org.jetbrains.annotations.Nullable String subBizUrl, @org.jetbrains.annotations.Nullable String currentClassName) {
        Object proxyResult = PatchProxy.applyTwoRefs(subBizUrl, currentClassName, this, SubBizActivityJumpHooker.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (Class) proxyResult;
        }
        // A null or empty URL leaves nothing to route.
        if (subBizUrl == null || subBizUrl.length() == 0) {
            return null;
        }
        Uri uri;
        try {
            uri = Uri.parse(subBizUrl);
        } catch (Exception e) {
            Logger2.error("SubBizActivityJumpHooker", "parse subBiz fail");
            return null;
        }
        return findActivityClass(uri, currentClassName);
    }

    @org.jetbrains.annotations.Nullable
    public final Class<? extends Activity> findActivityClass(@org.jetbrains.annotations.Nullable Uri uri, @org.jetbrains.annotations.Nullable String currentClassName) {
        Object proxyResult = PatchProxy.applyTwoRefs(uri, currentClassName, this, SubBizActivityJumpHooker.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return (Class) proxyResult;
        }
        if (uri == null) {
            return null;
        }
        String queryParameter;
        try {
            // getQueryParameter throws for opaque URIs. The empty string used in that case makes
            // resolveContainerName return null.
            queryParameter = uri.getQueryParameter("bizContainer");
        } catch (Exception e) {
            Logger2.error("SubBizActivityJumpHooker", "getQueryParameter fail");
            queryParameter = "";
        }
        return getActivityClassWithSpecialConfig(queryParameter, currentClassName);
    }

    public final boolean needsRedirect(String currentClassName, String targetClassName) {
        Object proxyResult = PatchProxy.applyTwoRefs(currentClassName, targetClassName, this, SubBizActivityJumpHooker.class, "8");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        // When the current class is unknown, any target counts as a redirect. Otherwise a redirect
        // is needed only when the names differ, and a null target also differs, so the caller goes
        // on and tries to load it.
        if (currentClassName == null || currentClassName.length() == 0) {
            return true;
        }
        return !Intrinsics.areEqual((Object) currentClassName, (Object) targetClassName);
    }

    public final String resolveContainerName(String bizContainer, Map<String, String> configMap) {
        Object proxyResult = PatchProxy.applyTwoRefs(bizContainer, configMap, this, SubBizActivityJumpHooker.class, "7");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        if (bizContainer == null || bizContainer.length() == 0) {
            return null;
        }
        // The lookup is by exact key. A missing map or a missing key yields null, and a found
        // value is decoded before it is returned as the class name.
        String value = configMap != null ? configMap.get(bizContainer) : null;
        return value != null ? TextDecoder.decode(value) : null;
    }

    private final Class<? extends Activity> getActivityClassWithSpecialConfig(String bizContainer, String currentClassName) {
        Object proxyResult = PatchProxy.applyTwoRefs(bizContainer, currentClassName, this, SubBizActivityJumpHooker.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Class) proxyResult;
        }

        // Gson needs a parameterized type token to read the config as Map<String, String>. The
        // default handed to getValue is an empty LinkedHashMap.
        Type token = TypeToken.getParameterized(Map.class, String.class, String.class).getType();
        ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
        Map<String, String> map = reader != null
                ? reader.<Map<String, String>>getValue(null, "yoda_biz_container_config", token, new LinkedHashMap<>())
                : null;
        String resolveContainerName = resolveContainerName(bizContainer, map);
        // Example: when the current Activity is A and the remote value decodes to A, no redirect
        // is needed and null is returned, so the local map is never consulted.
        if (!needsRedirect(currentClassName, resolveContainerName)) {
            return null;
        }
        // If the remote name is null or its class cannot be loaded, this is null, and the local
        // map is tried with the same redirect check.
        Class<? extends Activity> activityClass = getActivityClass(resolveContainerName);
        if (activityClass != null) {
            return activityClass;
        }
        // 远端配置未命中时，回退到本地配置
        String fallbackContainerName = resolveContainerName(bizContainer, containerConfigMap);
        return needsRedirect(currentClassName, fallbackContainerName) ? getActivityClass(fallbackContainerName) : null;
    }

    public final Class<? extends Activity> getActivityClass(String className) {
        Object proxyResult = PatchProxy.applyOneRefs(className, this, SubBizActivityJumpHooker.class, "6");
        if (proxyResult != PatchProxyResult.class) {
            return (Class) proxyResult;
        }
        Class<? extends Activity > cls;
        if (className != null) {
            try {
                // Loading goes through the Yoda config's provider rather than calling
                // Class.forName directly. A missing config or provider yields null.
                YodaInitConfig config = Yoda.get().getConfig();
                ClassProvider provider = config != null ? config.mNewClassMethodProvider : null;
                Class loadClass = provider != null ? provider.loadClass(className) : null;
                // asSubclass throws ClassCastException when the class is not an Activity, and the
                // catch turns that into null, the same as a failed load.
                cls = loadClass != null ? loadClass.asSubclass(Activity.class) : null;
            } catch (Throwable e) {
                Logger2.error("SubBizActivityJumpHooker", "get match activity class from map fail, e:" + e);
                return null;
            }
        } else {
            cls = null;
        }

        return cls;
    }
}
