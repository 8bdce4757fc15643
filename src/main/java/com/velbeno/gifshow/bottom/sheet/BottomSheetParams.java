package com.velbeno.gifshow.bottom.sheet;

import com.kuaishou.llmerchant.R;

/** How a bottom sheet is laid out: its container layout, soft-input mode and bottom margin. */
public class BottomSheetParams {
  /** The layout inflated as the sheet's view; it holds a bottom_sheet_content frame. */
  public int mContainerLayout = R.layout.bottom_sheet_container;
  /** The content lays out behind the status bar and the window resizes for the keyboard. */
  public boolean mIsSoftInputEnabled;
  public int mBottomMargin;
}
