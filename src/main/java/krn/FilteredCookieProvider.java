/*
 * Builds a cookie string from the shared CookieRepository while leaving out a fixed list of keys.
 * The constructor fills that list, and getCookie copies the repository's map, removes each listed
 * key and joins the remaining pairs.
 */
package krn;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cookie.CookieRepository;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.SourceDebugExtension;

import krnapi.CookieProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cookie 工具类
 * 提供 Cookie 获取功能，过滤敏感信息
 */
@SourceDebugExtension("SMAP\nKwaiCookieProvider.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KwaiCookieProvider.kt\ncom/kwai/framework/krn/init/config/KwaiCookieProvider\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,25:1\n1863#2,2:26\n216#3,2:28\n*S KotlinDebug\n*F\n+ 1 KwaiCookieProvider.kt\ncom/kwai/framework/krn/init/config/KwaiCookieProvider\n*L\n16#1:26,2\n20#1:28,2\n*E\n")
public final class FilteredCookieProvider implements CookieProvider {

    /**
     * 需要忽略的 Key 列表
     * 包含认证令牌等敏感信息
     */
    @NotNull
    public List<String> ignoredKeys;

    /**
     * When PatchProxy.applyVoid returns true, the exclusion list is not assigned.
     */
    public FilteredCookieProvider() {
        if (PatchProxy.applyVoid(this, FilteredCookieProvider.class, "1")) {
            return;
        }
        // None of the four entries is null, so listOfNotNull keeps all of them; removal below
        // matches each key exactly, including case.
        ignoredKeys = CollectionsKt.listOfNotNull(new String[]{
            "client_key",
            "kuaishou.h5_st",
            "kuaishou.api_st",
            "token",
        });
    }

    /**
     * 获取过滤后的 Cookie
     *
     * @param url 目标 URL（可选）
     * @return Cookie 字符串
     */
    @Override
    @Nullable
    public String getCookie(@Nullable String url) {
        // Any result other than PatchProxyResult.class is returned as the cookie string, bypassing
        // the filtering; url is used only here.
        Object applied = PatchProxy.applyOneRefs(url, this, FilteredCookieProvider.class, "2");
        if (applied != PatchProxyResult.class) {
            return (String) applied;
        }

        // Copying into a new HashMap keeps the removals off the repository's own map; the copy has
        // no defined order, so pair order in the output can vary.
        HashMap<String, String> allCookies = new HashMap<>(CookieRepository.Companion.get().getCookies());

        Iterator<String> iterator = ignoredKeys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            allCookies.remove(key);
        }

        StringBuilder sb = new StringBuilder("");
        for (Map.Entry<String, String> entry : allCookies.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Each pair ends with a semicolon and no space, e.g. a=1 and b=2 give a=1;b=2; while
            // an empty or fully excluded map yields an empty string rather than null.
            sb.append(key + "=" + value + ";");
        }
        return sb.toString();
    }
}
