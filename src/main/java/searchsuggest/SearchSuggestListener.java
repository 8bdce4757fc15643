package searchsuggest;

/**
 * Listens to the search suggestion list of a search panel.
 */
public interface SearchSuggestListener {
}
