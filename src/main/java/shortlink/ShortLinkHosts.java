package shortlink;

/** The hosts of the app's short links: their patch hook (the built-in host is "link.example"). */
public final class ShortLinkHosts {

    private ShortLinkHosts() {
    }
}
