/*
 * Gson-mapped yoda_ssl_error_accept_black_list value; isSSLErrorRefuse needs enable to be exactly
 * true before matching URLs against blackUrlList.
 */
package app.security;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class SslErrorConfig {


    @com.google.gson.annotations.SerializedName("enable")
    @Nullable
    @kotlin.jvm.JvmField
    public Boolean enable;
    @com.google.gson.annotations.SerializedName("black_url")
    @Nullable
    @kotlin.jvm.JvmField
    public Map<String, ? extends List<String>> blackUrlList;
}
