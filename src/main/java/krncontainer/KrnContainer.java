package krncontainer;

import com.kuaishou.krn.delegate.KrnDelegate;

/**
 * The container of a running KRN page, as the page's context sees it.
 */
public interface KrnContainer {
    KrnDelegate getKrnDelegate();
}
