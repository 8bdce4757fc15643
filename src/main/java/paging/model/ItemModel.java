package paging.model;

/**
 * An item of a paged list that a page source hands on.
 */
public interface ItemModel {
}
