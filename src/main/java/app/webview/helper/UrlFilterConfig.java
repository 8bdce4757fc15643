package app.webview.helper;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmField;

/**
 * description: URL 过滤配置
 */
public final class UrlFilterConfig {
    /**
     * 是否开启 URL 过滤
     */
    @SerializedName("enable")
    @JvmField
    @org.jetbrains.annotations.Nullable
    public Boolean enable;

    /**
     * URL 黑名单，value 为 url 列表
     */
    @SerializedName("black_url")
    @JvmField
    @org.jetbrains.annotations.Nullable
    public Map<String, ? extends List<String>> blackUrlList;

    /**
     * URL 白名单，value 为 url 列表
     */
    @SerializedName("white_url")
    @JvmField
    @org.jetbrains.annotations.Nullable
    public Map<String, ? extends List<String>> whiteUrlList;
}
