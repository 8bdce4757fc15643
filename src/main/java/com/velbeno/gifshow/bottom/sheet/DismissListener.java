/*
 * Consumes the back key for a BottomSheetFragment and starts its sheet's slide-out on release;
 * other keys are not handled.
 */
package com.velbeno.gifshow.bottom.sheet;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The plain-fragment sheet's key handling: the back key slides the sheet out. */
public final class DismissListener implements DialogInterface.OnKeyListener {
  public final BottomSheetFragment fragment;

  public DismissListener(BottomSheetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    if (BottomSheetController.isBackRelease(keyCode, event)) {
      fragment.getSheet().behavior.dismiss();
    }
    // The back press is consumed too, so nothing else reacts before the release.
    return true;
  }
}
