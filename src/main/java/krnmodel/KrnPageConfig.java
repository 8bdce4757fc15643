package krnmodel;

/**
 * The settings of a KRN container page: its title and whether it keeps its light look in the
 * system's dark mode.
 */
public class KrnPageConfig {
    public String title;
    public boolean disableDarkMode;

    public String getTitle() {
        return title;
    }
}
