/*
 * Four static methods, each taking a SearchPanelCallbacks plus token, flag or hint arguments.
 * Their bodies are empty, so each call returns without touching the callbacks.
 */
package search.history;

public final class SearchHistoryActions {
    public static void showHistoryPanel(SearchPanelCallbacks callbacks, String cancelToken, boolean isTooltipShown) {
    }

    public static void setHistoryEnabled(SearchPanelCallbacks callbacks, boolean token) {
    }

    public static void clearHistory(SearchPanelCallbacks callbacks) {
    }

    public static void showHistoryWithHint(SearchPanelCallbacks callbacks, String cancelToken, boolean isTooltipShown, String autoPlay) {
    }
}
