package pageloading;

/**
 * Loads the pages of a slide pager.
 */
public interface PageLoader<MODEL> {
}
