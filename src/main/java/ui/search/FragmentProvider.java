package ui.search;

import androidx.fragment.app.Fragment;

/** Gives the fragments of a paged view. */
public interface FragmentProvider {

    /** A pager's source of page fragments: the fragment at a position, or null while it has none. */
    interface FragmentSource {
        Fragment getFragment(int position);
    }
}
