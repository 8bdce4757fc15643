package page;

/**
 * The monitoring settings of one page (app/monitor2/PageMonitorConfig.pageConfigs).
 */
public class PageConfig {
}
