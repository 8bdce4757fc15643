/*
 * Hosts the merchant scan page. It keeps the screen on, creates a QRCodeManagerFragment as its
 * single content fragment and passes it the intent's tag extra as an argument. Page id and URL are
 * forwarded to that fragment, so createFragment must have run before getPageId or getUrl is read.
 * Most overridden methods first offer the call to PatchProxy and return its result when one is
 * given.
 */
package com.velbeno.plugin.qrcode.api;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import base.BaseFragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

import util.IntentUtils;

public class QRCodeScanActivity extends BaseFragmentActivity {

  public static final int DEFAULT_INDEX = 0;

  /**
   * Created lazily in createFragment and reused on later calls; getPageId and getUrl dereference
   * it without a null check.
   */
  public BaseFragment contentFragment;
  public String tag;

  @Override
  public Fragment createFragment() {
    Object patchedNew = PatchProxy.apply(this, QRCodeScanActivity.class, "3");
    if (patchedNew != PatchProxyResult.class) {
      return (Fragment) patchedNew;
    }
    tag = IntentUtils.getStringExtra(getIntent(), "tag");
    Bundle bundle = new Bundle();
    bundle.putString("tag", tag);

    // A new fragment is made only when the patch hook declines and none exists yet; on a repeat
    // call the existing one is reused and only its arguments are replaced.
    if (!PatchProxy.applyVoid(this, QRCodeScanActivity.class, "6") && contentFragment == null) {
      contentFragment = new QRCodeManagerFragment();
    }
    contentFragment.setArguments(bundle);

    return contentFragment;
  }


  @Override
  public int getPageId() {
    Object patchedNew = PatchProxy.apply(this, QRCodeScanActivity.class, "4");
    if (patchedNew != PatchProxyResult.class) {
      return ((Number) patchedNew).intValue();
    }
    return contentFragment.getPageId();
  }

  @Override
  public String getUrl() {
    Object patchedNew = PatchProxy.apply(this, QRCodeScanActivity.class, "5");
    if (patchedNew != PatchProxyResult.class) {
      return (String) patchedNew;
    }
    return contentFragment.getUrl();
  }

  @Override
  public String getPageName() {
    return "SYVORA_APP_MERCHANT_SCAN_CODE";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // If the patch hook handles onCreate, super.onCreate and the window flag are both skipped.
    if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, QRCodeScanActivity.class, "2")) {
      return;
    }
    super.onCreate(savedInstanceState);
    // Keeps the display awake for as long as this activity's window is shown.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public boolean isCustomImmersiveMode() {
    return true;
  }
}
