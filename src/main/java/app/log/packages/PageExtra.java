package app.log.packages;

/**
 * The trace of how a page was reached (LogPage.pageTrace).
 */
public class PageExtra {
}
