package app.feed.log;

/**
 * Marks a screen that logs as a page of its own (e.g. app/activity2/BaseActivity).
 */
public interface PageDelegate {
}
