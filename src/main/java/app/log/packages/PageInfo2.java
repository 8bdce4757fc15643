package app.log.packages;

/**
 * A page's stat package (LogPage.pageStat on entry, LogPage.exitStat on leave).
 */
public class PageInfo2 {
}
