package page;

/**
 * The monitoring settings of one page (app/monitor2/PageMonitorConfig.pageConfigs).
 */
public class PageConfig {
    private final String name;

    public PageConfig(String name) {
        this.name = name;
    }

    /** The page this config is for. */
    public String getName() {
        return name;
    }
}
