package page;

/**
 * One recorded page or page event of the page monitor (app/monitor2/PageMonitorConfig).
 */
public class PageRecord {
}
