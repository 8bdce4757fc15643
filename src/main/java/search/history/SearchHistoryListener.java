/*
 * Serializable callback set for a search history list: clear all, delete an item by position, or
 * choose an item's keyword.
 */
package search.history;

import java.io.Serializable;

public interface SearchHistoryListener extends Serializable {
    void onClearAllClick();

    void onItemDeleteBtnClick(int position, String cancelToken);

    void onItemKeywordClick(int position, com.kwai.feature.component.searchhistory.SearchHistoryItem item, String cancelToken);
}
