package pagedata;

/**
 * Holds the data of a slide pager's items.
 */
public class DataHolder<MODEL> {
}
