/*
 * Gson-mapped rule held per inner key of the yoda_bridge_black_list map returned by
 * getBridgeBlacklist, with url and white_url string-list maps and a params string.
 */
package app.security;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class UrlRuleConfig {


    @com.google.gson.annotations.SerializedName("url")
    @Nullable
    @kotlin.jvm.JvmField
    public Map<String, ? extends List<String>> urlList;
    @com.google.gson.annotations.SerializedName("white_url")
    @Nullable
    @kotlin.jvm.JvmField
    public Map<String, ? extends List<String>> whiteUrlList;
    @com.google.gson.annotations.SerializedName("params")
    @Nullable
    @kotlin.jvm.JvmField
    public String params;
}
