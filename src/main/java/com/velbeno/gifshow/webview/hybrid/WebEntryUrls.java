package com.velbeno.gifshow.webview.hybrid;

import java.util.HashMap;
import java.util.Map;

/**
 * The web entry pages of the app and the kind of site each belongs to (app/util3/UrlRewriter points
 * each kind at the host configured for the current environment).
 */
public final class WebEntryUrls {

    /** Entry URL (without its query) to its site kind; the compiled code registers no entry yet. */
    public static final Map<String, WebType> URL_TYPE_MAP = new HashMap<>();

    /** The report form (a comment, its image or a photo). */
    public static final String REPORT = "https://www.shop.example/page/report";
    /** The comment label page; the photo id is appended. */
    public static final String COMMENT_LABEL_PAGE = "https://www.shop.example/page/comment/label?photoId=";
    public static final String VERIFIED_APPLY_URL = "https://www.shop.example/page/verified/apply";

    private WebEntryUrls() {
    }

    /** The kinds of site a web entry URL belongs to. */
    public enum WebType {
        KUAISHOU,
        KUAISHOU_APP,
        KUAISHOU_WALLET,
        KUAISHOU_MERCHANT,
        KUAISHOU_MERCHANT_IM,
        KUAISHOU_LIVE,
        ESP_MOBILE,
        WEBAPP
    }
}
