package krnpage;

/**
 * The page (fragment or view) that shows a KRN bundle.
 */
public interface KrnPage {
    boolean isDestroyed();

    /** The delegate that runs the page; null when none does. */
    default com.kuaishou.krn.delegate.KrnDelegate getKrnDelegate() {
        return null;
    }
}
