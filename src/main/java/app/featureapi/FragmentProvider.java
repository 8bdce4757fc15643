/*
 * PostPlugin contract with one method that hands out a BaseFragment.
 */
package app.featureapi;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.util3.PostPlugin;

public interface FragmentProvider  extends PostPlugin {
    BaseFragment getFragment();
}
