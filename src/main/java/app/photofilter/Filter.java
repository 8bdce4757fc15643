package app.photofilter;

/**
 * A rule that picks feed items out of a loaded page; the tag names the rule in logs.
 */
public interface Filter {

    String getTag();

    /** Returns true for an item that the rule filters out. */
    boolean accept(Object item);
}
