package fragments;

import androidx.fragment.app.Fragment;

/** The fragment a pager shows at one position. */
public class FragmentHolder {
    private final Fragment fragment;
    public final int position;

    public FragmentHolder(Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
