/*
 * Screen that hosts LLMultiAccountListFragment inside BaseFragmentActivity. Its string constants
 * are the intent extra keys and action names shared with other code; the fragment reads the
 * multiToken, phone and countryCode extras from this activity's intent. After the enter transition
 * it posts an EnterAnimationCompleteEvent on the default EventBus. The companion object has no
 * members and is created once in the static initializer.
 */
package com.kwai.llmerchant.login.multiAccount;

import androidx.fragment.app.Fragment;

import event.EnterAnimationCompleteEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import base.BaseFragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LLMultiAccountListActivity extends BaseFragmentActivity {

  @NotNull
  public static final LLMultiAccountListActivityCompanion companion;

  public static final int requestCode = 4132;

  @NotNull
  public static final String changeAccountAction = "changeAccount";

  /**
   * Read by the fragment in onCreateView; the phone and country code keys below work the same way.
   */
  @NotNull
  public static final String multiTokenKey = "multiToken";

  @NotNull
  public static final String phoneKey = "phone";

  @NotNull
  public static final String countryCodeKey = "countryCode";

  @NotNull
  public static final String loginSucceedAction = "login_succeed";

  @NotNull
  public String tag;

  static {
    companion = new LLMultiAccountListActivityCompanion((DefaultConstructorMarker) null);
  }

  public LLMultiAccountListActivity() {
    // A patch on the constructor skips the tag assignment and leaves tag null.
    if (PatchProxy.applyVoid((Object) this, LLMultiAccountListActivity.class, "1")) {
      return;
    }
    tag = "LLAgentListActivity";
  }

  @Override
  @NotNull
  public Fragment createFragment() {
    Object result = PatchProxy.apply((Object) this, LLMultiAccountListActivity.class, "2");
    if (result != PatchProxyResult.class) {
      return (Fragment) result;
    } else {
      // Each call builds a new fragment instance; the base activity decides when to call it.
      return new LLMultiAccountListFragment();
    }
  }

  @Override
  public void setupStatusBar() {
  }

  @Override
  public void onEnterAnimationComplete() {
    if (PatchProxy.applyVoid((Object) this, LLMultiAccountListActivity.class, "3")) {
      return;
    } else {
      super.onEnterAnimationComplete();
      // Posted after the superclass has handled the callback, so subscribers see the transition as
      // finished.
      EventBus.getDefault().post(new EnterAnimationCompleteEvent());
    }
  }

  public static final class LLMultiAccountListActivityCompanion {
    public LLMultiAccountListActivityCompanion() {
    }

    public LLMultiAccountListActivityCompanion(DefaultConstructorMarker marker) {
    }
  }
}
