package host;

import pagelog.PageLogInfo;

/**
 * A page that carries the page info its logs are filed under.
 */
public interface KrnPageLogHost {
    PageLogInfo getLogPage();

    default void setLogPage(PageLogInfo info) {
    }
}
