package paging.filter;

/**
 * Picks the items of a paged list that a page source keeps.
 */
public interface ModelFilter<MODEL> {
}
