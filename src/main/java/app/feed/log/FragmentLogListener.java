/*
 * Receiver for a selected page index and for a newly added child fragment.
 */
package app.feed.log;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

public interface FragmentLogListener {
    void onPageSelected(int index);
    void onChildFragmentAdded(@NonNull Fragment f);
}
