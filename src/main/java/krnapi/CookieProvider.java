package krnapi;

/** Gives the KRN runtime the cookie string that a page's requests carry. */
public interface CookieProvider {
    String getCookie(String url);
}
