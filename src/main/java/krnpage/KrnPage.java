package krnpage;

/**
 * The page (fragment or view) that shows a KRN bundle.
 */
public interface KrnPage {
    boolean isDestroyed();
}
