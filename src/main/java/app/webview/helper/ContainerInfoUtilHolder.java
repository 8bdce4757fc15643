/*
 * Serializes environment info to JSON so it can be injected into the container, and checks whether
 * a URL asks for that injection. Both are reached through the shared util instance, and both catch
 * their own errors, log them and return an empty string or false.
 */
package app.webview.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import webutils.GsonUtil2;
import webutils.Logger2;
import yoda.sessionreport.EnvironmentInfo;

/**
 * 容器相关util容器
 */
public final class ContainerInfoUtilHolder {
    /**
     * One shared instance; ContainerInfoUtil holds no fields.
     */
    public static final ContainerInfoUtil util = new ContainerInfoUtil();

    public static final class ContainerInfoUtil {
        /**
         * 获取容器信息
         */
        @NotNull
        public final String getContainerInfo(@NotNull EnvironmentInfo environmentInfo) {
            Object proxyResult = PatchProxy.applyOneRefs(environmentInfo, this, ContainerInfoUtil.class, "3");
            if (proxyResult != PatchProxyResult.class) {
                return (String) proxyResult;
            }
            try {
                String json = GsonUtil2.toJson(environmentInfo);
                // A null JSON result becomes an empty string, so callers never receive null.
                return json != null ? json : "";
            } catch (Exception e) {
                Logger2.error("ContainerInfoUtil", "getContainerInfo error: " + e.getMessage());
                return "";
            }
        }

        /**
         * url 带有 needWebContainerInfo=1 参数的时候，需要注入容器信息
         */
        public final boolean needInjectContainerInfo(@Nullable String url) {
            Object proxyResult = PatchProxy.applyOneRefs(url, this, ContainerInfoUtil.class, "1");
            if (proxyResult != PatchProxyResult.class) {
                return ((Boolean) proxyResult).booleanValue();
            }
            try {
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    // Only the exact value 1 matches: a query of needWebContainerInfo=1 gives
                    // true, while =true, =01 or a missing parameter gives false. TextUtils.equals
                    // handles the null that a missing key returns.
                    return uri != null && TextUtils.equals(uri.getQueryParameter("needWebContainerInfo"), "1");
                }
                return false;
            } catch (Exception e) {
                Logger2.error("ContainerInfoUtil", "needInjectContainerInfo error: " + e.getMessage());
                return false;
            }
        }
    }
}
