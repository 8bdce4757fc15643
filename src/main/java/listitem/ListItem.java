package listitem;

/** One item of a list that a listadapter.ItemListAdapter shows. */
public interface ListItem {
}
