package cq2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Removes a sheet fragment from its manager once its sheet has hidden. */
public final class DismissAction implements Runnable {
  public final Fragment fragment;

  public DismissAction(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    FragmentManager manager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
    if (manager != null) {
      manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
  }
}
