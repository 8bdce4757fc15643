/*
 * Callbacks a search panel receives for clearing history, choosing or submitting a keyword, and
 * visibility changes.
 */
package search.history;

public interface SearchPanelCallbacks {
    void onHistoryCleared();

    void onKeywordSelected(String keyword, boolean clearHistoryOnConfirm, String source);

    void onKeywordSubmitted(String keyword, boolean forceReload);

    void onPanelVisibilityChanged(boolean visible);
}
