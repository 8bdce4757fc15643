/*
 * Decides whether a Fragment passes a filter built from two class lists, a blocked list checked
 * first and an allowed list checked second, both by isInstance so subclasses match as well. One
 * shared instance is reached through getInstance, and allowed classes are added through
 * addAllowedFragment.
 */
package app.util3;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import popup.window.FragmentMatcher;

public class FragmentFilter implements FragmentMatcher {

    public List<Class<? extends Fragment>> allowedFragments;
    public List<Class<? extends Fragment>> blockedFragments;

    public static class SingletonHolder {
        public static FragmentFilter instance = new FragmentFilter();
    }

    public FragmentFilter() {
        allowedFragments = new ArrayList<>();
        blockedFragments = new ArrayList<>();
    }


    public static FragmentFilter getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Blocking wins over allowing, and a fragment in neither list is rejected; with an empty
     * allowed list every fragment is rejected.
     */
    @Override
    public boolean matches(Fragment fragment) {
        for (Class<? extends Fragment> clazz : blockedFragments) {
            if (clazz.isInstance(fragment)) {
                return false;
            }
        }
        for (Class<? extends Fragment> aClass : allowedFragments) {
            if (aClass.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A class already in the list is skipped, so the list holds no duplicates.
     */
    public void addAllowedFragment(@NonNull Class<? extends Fragment> fragmentClass) {
        if (!allowedFragments.contains(fragmentClass)) {
            allowedFragments.add(fragmentClass);
        }
    }
}
