/*
 * Adds nothing to HomeFragmentHost and only gives the same contract another type name.
 */
package app.home3;

public interface HomeFragmentCallbacks extends HomeFragmentHost {
}
