package grayconfig;

/**
 * A page that may be shown in grey (on days of mourning), and the pages it stands for.
 */
public interface GrayPageHost {
    boolean enableGray();

    String getPages();
}
