/*
 * Deprecated predicate over a ShareOperation and an int argument.
 */
package app.share4;

import app.share3.ShareOperation;

@Deprecated
public interface ShareFilter {
    boolean accept(ShareOperation shareAction, int i);
}
