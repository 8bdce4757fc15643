package com.velbeno.gifshow.bottom.sheet;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kuaishou.llmerchant.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Drives one bottom sheet for its host fragment: binds the sheet view, slides its content in,
 * closes it by the behavior (a tap outside the content or the back key through dismissListener)
 * and runs dismissAction once the content has slid out.
 */
public final class BottomSheetController {
  public final Fragment host;
  public final SheetBehavior behavior = new SheetBehavior();
  /** Closes the host once the sheet has hidden. */
  public Runnable dismissAction;
  /** Asked about each key on the sheet; the back key closes the sheet. */
  public DialogInterface.OnKeyListener dismissListener;
  private final BottomSheetParams params = new BottomSheetParams();
  private final CompositeDisposable disposables = new CompositeDisposable();
  private View sheetView;

  public BottomSheetController(Fragment host) {
    this.host = host;
  }

  public BottomSheetParams getParams() {
    return params;
  }

  public View getSheetView() {
    return sheetView;
  }

  public void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  public void bindView(View view) {
    sheetView = view;
    View content = view.findViewById(R.id.bottom_sheet_content);
    if (content == null) {
      content = view;
    } else {
      content.setClickable(true);
      view.setOnClickListener(v -> behavior.dismiss());
    }
    view.setFocusableInTouchMode(true);
    view.requestFocus();
    view.setOnKeyListener((v, keyCode, event) ->
        dismissListener != null && dismissListener.onKey(null, keyCode, event));
    disposables.add(behavior.observeEvents().subscribe(state -> {
      if (state == SheetBehavior.STATE_HIDDEN && dismissAction != null) {
        dismissAction.run();
      }
    }));
    behavior.attach(content);
  }

  /** Whether the key is the back key's release, which closes the sheet. */
  static boolean isBackRelease(int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
  }

  public void release() {
    disposables.clear();
    behavior.detach();
    if (sheetView != null) {
      sheetView.setOnKeyListener(null);
      sheetView.setOnClickListener(null);
    }
    sheetView = null;
  }
}
