/*
 * Single callback for a tap on a suggested keyword, giving its index and a cancel token.
 */
package search.history;

public interface SuggestKeywordClickListener {
    void onKeywordSuggestClick(String suggestedKeyword, String cancelToken, int index);
}
