package webguard;

import org.jetbrains.annotations.Nullable;

import zenlator.ZenlaTorInfo;

/**
 * Watches the url a page visits; each new url (and its host switch, if the page was moved to
 * another host) resets what the subclass derives from it.
 */
public abstract class UrlGuard {
    @Nullable
    public String url;
    @Nullable
    public ZenlaTorInfo switchInfo;

    public void setUrl(String url, @Nullable ZenlaTorInfo switchInfo) {
        this.url = url;
        this.switchInfo = switchInfo;
        reset();
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public abstract void reset();
}
