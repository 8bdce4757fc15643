package feed.item;

/**
 * An item of a list that an item binder (app/presenter2/ItemBinder) shows.
 */
public interface BaseItem {
}
