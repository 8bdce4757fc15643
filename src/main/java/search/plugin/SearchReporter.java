/*
 * Static logging helpers that forward search events to the SearchPlugin singleton. The two
 * single-argument methods log under fixed source tags, while logSearchEvent passes a caller-chosen
 * source to logSearch.
 */
package search.plugin;

import com.kwai.robust.PatchProxy;

public class SearchReporter {

    /**
     * Source tags for the two fixed-source methods below.
     */
    private static final String SEARCH_PLUGIN_SOURCE = "search_plugin";
    private static final String USER_SIGNAL_EVENT_SOURCE = "user_signal_event";

    public static void logSearchPluginEvent(String eventName) {
        if (PatchProxy.applyVoidOneRefs(eventName, null, SearchReporter.class, "14")) {
            return;
        }
        SearchPlugin.getInstance().logEvent(SEARCH_PLUGIN_SOURCE, eventName);
    }

    public static void logUserSignalEvent(String eventName) {
        if (PatchProxy.applyVoidOneRefs(eventName, null, SearchReporter.class, "19")) {
            return;
        }
        SearchPlugin.getInstance().logEvent(USER_SIGNAL_EVENT_SOURCE, eventName);
    }

    public static void logSearchEvent(String eventName, String source) {
        if (PatchProxy.applyVoidTwoRefs(eventName, source, null, SearchReporter.class, "4")) {
            return;
        }
        SearchPlugin.getInstance().logSearch(eventName, source);
    }
}
