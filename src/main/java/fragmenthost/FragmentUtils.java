/*
 * Casts a scan host to a Fragment, and reports that back presses are not handled here.
 */
package fragmenthost;

import androidx.fragment.app.Fragment;

public final class FragmentUtils {
    public static Fragment asFragment(ScanFragmentHost host) {
        return (Fragment) host;
    }

    public static boolean isBackHandled(ScanFragmentHost host) {
        return false;
    }
}
