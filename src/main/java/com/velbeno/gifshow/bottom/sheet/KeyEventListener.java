package com.velbeno.gifshow.bottom.sheet;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The dialog sheet's key handling: the back key slides the sheet out before the dialog closes. */
public final class KeyEventListener implements DialogInterface.OnKeyListener {
  public final BottomSheetDialogFragment fragment;
  public final BottomSheetController sheet;

  public KeyEventListener(BottomSheetDialogFragment fragment, BottomSheetController sheet) {
    this.fragment = fragment;
    this.sheet = sheet;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    if (BottomSheetController.isBackRelease(keyCode, event)) {
      fragment.dismiss();
    }
    return true;
  }
}
