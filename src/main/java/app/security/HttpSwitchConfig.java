/*
 * Gson-mapped form of the yoda_switch_http_disable config value: an enable flag plus black and
 * white maps of string lists, loaded and refreshed by SecurityCheckManager.
 */
package app.security;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class HttpSwitchConfig {


    @com.google.gson.annotations.SerializedName("enable")
    @Nullable
    @kotlin.jvm.JvmField
    public Boolean enable;
    @com.google.gson.annotations.SerializedName("black_url")
    @Nullable
    @kotlin.jvm.JvmField
    public Map<String, ? extends List<String>> blackUrlList;
    @com.google.gson.annotations.SerializedName("white_url")
    @Nullable
    @kotlin.jvm.JvmField
    public Map<String, ? extends List<String>> whiteUrlList;
}
