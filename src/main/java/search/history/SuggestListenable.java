/*
 * Adds to the keyword-click callback a setter for the SearchSuggestListener to notify.
 */
package search.history;

import searchsuggest.SearchSuggestListener;

public interface SuggestListenable extends SuggestKeywordClickListener {
    void setSearchSuggestListener(SearchSuggestListener listener);
}
