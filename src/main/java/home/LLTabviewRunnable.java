package home;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.tabview.Tabview;

import tab.TabData;

public final class LLTabviewRunnable implements Runnable {
  public final Activity activity;
  public final TabData tabCallback;

  public LLTabviewRunnable(Activity activity, TabData tabData) {
    this.activity = activity;
    this.tabCallback = tabData;
  }

  @Override
  public final void run() {
    Activity activity = this.activity;
    TabData tabData = this.tabCallback;
    // Rendering is skipped once the activity is null, finishing or destroyed.
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    Tabview tabview = (Tabview) activity.findViewById(R.id.id_tabview);
    if (tabview != null && tabData != null) {
      // The activity must be a FragmentActivity, or the cast throws.
      tabview.renderTabBar((FragmentActivity) activity, tabData);
    }
  }
}
