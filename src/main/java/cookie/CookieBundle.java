package cookie;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 存放cookie串
 */
public class CookieBundle {

    /**
     * 常规cookie数据
     */
    @NotNull
    public final Map<String, String> commonCookies;
    /**
     * http only cookie数据
     */
    @NotNull
    public final Map<String, String> httpOnlyCookies;

    /**
     * @param commonCookies   常规cookie
     * @param httpOnlyCookies http-only cookie map
     */
    public CookieBundle(@NotNull Map<String, String> commonCookies, @NotNull Map<String, String> httpOnlyCookies) {
        // The maps are stored as given, not copied, so later changes by the caller show through
        // both getters.
        this.commonCookies = commonCookies;
        this.httpOnlyCookies = httpOnlyCookies;
    }

    /**
     * @return 常规cookie
     */
    @NotNull
    public final Map<String, String> getCommonCookies() {
        return commonCookies;
    }

    /**
     * @return http only cookie
     */
    @NotNull
    public final Map<String, String> getHttpOnlyCookies() {
        return httpOnlyCookies;
    }
}
