package app.security;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Deserialized rule entry under JSON keys url, white_url and params; any field may be null.
 */
public final class UrlRuleConfig {


    @gi.c_2("url")
    @Nullable
    @qo3.f_2
    public Map<String, ? extends List<String>> urlList;
    @gi.c_2("white_url")
    @Nullable
    @qo3.f_2
    public Map<String, ? extends List<String>> whiteUrlList;
    @gi.c_2("params")
    @Nullable
    @qo3.f_2
    public String params;
}
