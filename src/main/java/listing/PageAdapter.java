package listing;

/** A list page's adapter; its cursor marks where the next page starts. */
public interface PageAdapter {
    /** The position of a paged list, kept in a list page's state. */
    interface PageCursor {
    }
}
