package pagelist;

/** A list source that can load again from its first page. */
public interface Refreshable {
    void refresh();
}
