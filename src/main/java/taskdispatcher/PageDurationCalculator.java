package taskdispatcher;

/**
 * Base of the shared stage objects of a slide page.
 */
public abstract class PageDurationCalculator {
}
