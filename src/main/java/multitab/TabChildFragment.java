package multitab;

import androidx.fragment.app.Fragment;

/** A page of a tab host: it knows the fragment that hosts the tabs. */
public interface TabChildFragment {
    Fragment getParentTabFragment();
}
