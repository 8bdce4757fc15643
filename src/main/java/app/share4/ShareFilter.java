package app.share4;

import share3.ShareAction;

/**
 * Decides whether a share action is accepted for the given int argument.
 */
@Deprecated
public interface ShareFilter {
    boolean accept(ShareAction shareAction, int i);
}
