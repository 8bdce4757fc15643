package app.security;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Value of the yoda_ssl_error_accept_black_list key; either field may be null.
 */
public final class SslErrorConfig {


    @com.google.gson.annotations.SerializedName("enable")
    @Nullable
    @qo3.f_2
    public Boolean enable;
    @com.google.gson.annotations.SerializedName("black_url")
    @Nullable
    @qo3.f_2
    public Map<String, ? extends List<String>> blackUrlList;
}
