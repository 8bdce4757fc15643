package krncontainer;

import com.kuaishou.krn.delegate.KrnDelegate;

/**
 * The container of a running KRN page, as the page's context sees it; it is the LaunchHost that
 * the page's bridge contexts are tied to.
 */
public interface KrnContainer extends LaunchHost {
    KrnDelegate getKrnDelegate();
}
