/*
 * Callback contract for page exposure logging. Every method receives the host Activity and the
 * LogPageInfo that describes the page, plus an id, a tag or a batch of immutable string-to-JSON
 * maps.
 */
package app.feed.log;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;

import java.util.List;

public interface ExposureCallback {
    boolean isLogAllowed(Activity activity, LogPageInfo info, @NonNull String id);
    void logPageBatch(Activity activity, LogPageInfo info, List<ImmutableMap<String, JsonElement>> items);
    void logPageTag(Activity activity, LogPageInfo info, String tag);
    void logPageItem(Activity activity, LogPageInfo info, @NonNull String id);
    /**
     * Returns entries instead of logging them; each list element has the same immutable map type
     * that logPageBatch accepts.
     */
    List<ImmutableMap<String, JsonElement>> collectPageEntries(Activity activity, LogPageInfo info, @NonNull String id);
    void logPageFlag(Activity activity, LogPageInfo info, @NonNull String id);
}
