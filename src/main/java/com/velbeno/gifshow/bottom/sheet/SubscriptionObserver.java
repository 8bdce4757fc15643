package com.velbeno.gifshow.bottom.sheet;

import io.reactivex.functions.Consumer;

/**
 * The plain-fragment sheet's behavior events: once shown, the sheet takes focus, so the back key
 * reaches it without a dialog.
 */
public final class SubscriptionObserver implements Consumer<Integer> {
  public final BottomSheetFragment fragment;
  public final BottomSheetController sheet;

  public SubscriptionObserver(BottomSheetFragment fragment, BottomSheetController sheet) {
    this.fragment = fragment;
    this.sheet = sheet;
  }

  @Override
  public void accept(Integer state) {
    if (state == SheetBehavior.STATE_SHOWN && sheet.getSheetView() != null) {
      sheet.getSheetView().requestFocus();
    }
  }
}
