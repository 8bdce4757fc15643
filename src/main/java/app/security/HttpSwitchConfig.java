package app.security;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Value of the yoda_switch_http_disable config key; any field may be null when absent.
 */
public final class HttpSwitchConfig {


    @gi.c_2("enable")
    @Nullable
    @qo3.f_2
    public Boolean enable;
    @gi.c_2("black_url")
    @Nullable
    @qo3.f_2
    public Map<String, ? extends List<String>> blackUrlList;
    @gi.c_2("white_url")
    @Nullable
    @qo3.f_2
    public Map<String, ? extends List<String>> whiteUrlList;
}
