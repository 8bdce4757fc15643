package com.kwai.feature.component.entry;

import android.net.Uri;
import android.text.TextUtils;

/** The search entry source: the current suffix, and URLs that carry a source. */
public class EntrySourceUtils {

    /** The entry source suffix of the current search entry, or null. */
    public static String sourceSuffix;

    public static String getSourceSuffix() {
        return sourceSuffix;
    }

    /** url with key=value added to its query; null for an empty url, url itself for an empty value. */
    public static String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (TextUtils.isEmpty(value)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }
}
