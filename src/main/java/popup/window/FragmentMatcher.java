/*
 * Predicate that decides whether a given Fragment matches, returning true when it does.
 */
package popup.window;

import androidx.fragment.app.Fragment;

public interface FragmentMatcher {

    boolean matches(Fragment fragment);
}
