/*
 * Deferred task that renders the given tab bar model into the activity's Tabview when it runs,
 * provided the activity is still alive.
 */
package home;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.tabview.Tabview;

import tabmodel.TabBarModel;

public final class LLTabviewRunnable implements Runnable {
  public final Activity activity;
  public final TabBarModel tabCallback;

  public LLTabviewRunnable(Activity activity, TabBarModel tabData) {
    this.activity = activity;
    this.tabCallback = tabData;
  }

  @Override
  public final void run() {
    Activity activity = this.activity;
    TabBarModel tabData = this.tabCallback;
    // A run can come after the activity has finished or been destroyed; rendering is skipped then,
    // and also when the tab view is not found or no model was given.
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    Tabview tabview = (Tabview) activity.findViewById(R.id.id_tabview);
    if (tabview != null && tabData != null) {
      // The activity must be a FragmentActivity; any other activity throws ClassCastException
      // here.
      tabview.renderTabBar((FragmentActivity) activity, tabData);
    }
  }
}
