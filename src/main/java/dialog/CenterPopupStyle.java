/*
 * Two decorators for centered popups: both add the center layout and outside-dismiss initializers
 * and return the same builder for chaining, differing only in whether a close-button initializer
 * is added and which layout is inflated.
 */
package dialog;

import com.kwai.library.widget.popup.common.PopupInterface;

import androidx.annotation.NonNull;

import initializer.CenterLayoutInitializer;
import initializer.CloseButtonInitializer;
import initializer.OutsideDismissInitializer;
import com.kuaishou.llmerchant.R;

/**
 * {@link PopupDialog.DialogBuilder}中心弹窗样式的便捷装饰方法。
 */
public class CenterPopupStyle {
  
  @NonNull
  public static <T extends PopupDialog.DialogBuilder> T applyCenterStyle(
          @NonNull T builder) {
    builder.addInitializer(new CenterLayoutInitializer());
    builder.addInitializer(new OutsideDismissInitializer());
    builder.setViewCallback(new PopupInterface.LayoutCallback(R.layout.account_switch_dialog));
    return builder;
  }
  
  @NonNull
  public static <T extends PopupDialog.DialogBuilder> T applyCenterStyleWithClose(
          @NonNull T builder) {
    builder.addInitializer(new CenterLayoutInitializer());
    builder.addInitializer(new OutsideDismissInitializer());
    builder.addInitializer(new CloseButtonInitializer());
    // The close variant pairs CloseButtonInitializer with its own layout,
    // popup_dialog_center_close, instead of account_switch_dialog.
    builder.setViewCallback(new PopupInterface.LayoutCallback(R.layout.popup_dialog_center_close));
    return builder;
  }
}
