package app.pageconfig;

/** The settings of the home page. */
public class PageConfig {
}
