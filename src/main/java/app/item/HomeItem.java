package app.item;

/** One item that the home page shows. */
public interface HomeItem {
}
