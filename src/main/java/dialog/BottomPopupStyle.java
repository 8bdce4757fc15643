/*
 * Decorates a popup builder as a bottom sheet: it adds layout, dismissal and close-button
 * initializers, inflates popup_dialog_bottom, and sets bottom slide-in and slide-out animators on
 * the anim view id.
 */
package dialog;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.PopupAnimators;

import app.popup.dialog.PopupLayoutCreator;

import androidx.annotation.NonNull;

import initializer.BottomDismissInitializer;
import initializer.BottomLayoutInitializer;
import initializer.CloseButtonInitializer;

/**
 * {@link PopupDialog} 底部弹窗样式的便捷装饰方法。
 */
public class BottomPopupStyle {
  @NonNull
  public static <T extends PopupDialog.DialogBuilder> T applyBottomAnimStyle(@NonNull T builder) {
    builder.addInitializer(new BottomLayoutInitializer());
    builder.addInitializer(new BottomDismissInitializer());
    builder.addInitializer(new CloseButtonInitializer());
    builder.setViewCallback(new PopupLayoutCreator(R.layout.popup_dialog_bottom));
    builder.setAnimViewId(R.id.widget_popup_bottom_anim_view);
    builder.setInAnimator(PopupAnimators::bottomIn);
    builder.setOutAnimator(PopupAnimators::bottomOut);
    return builder;
  }
}
