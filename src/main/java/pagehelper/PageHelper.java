package pagehelper;

/**
 * Shows and takes away the error page over a web page fragment.
 */
public interface PageHelper {

    void showErrorPage();

    void hideErrorPage();
}
