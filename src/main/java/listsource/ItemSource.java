package listsource;

/** The items a list shows, by position. */
public interface ItemSource<T> {
    int getCount();

    T getItem(int position);
}
