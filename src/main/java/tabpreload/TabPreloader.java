package tabpreload;

/**
 * Preloads the pages of the home tabs not yet shown, after the first tab has rendered.
 */
public interface TabPreloader {
    void preload();
}
