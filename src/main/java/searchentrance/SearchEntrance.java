package searchentrance;

/**
 * A search entrance made by SearchEntranceService for one config: the commodity picture page
 * shows it as a fragment and hands it the search request of the chosen goods box.
 */
public interface SearchEntrance {
    void navigate(SearchRequest request);
}
