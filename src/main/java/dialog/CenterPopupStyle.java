package dialog;

import com.kwai.library.widget.popup.common.PopupInterface;

import androidx.annotation.NonNull;

import initializer.CenterLayoutInitializer;
import initializer.CloseButtonInitializer;
import initializer.OutsideDismissInitializer;

/**
 * {@link PopupDialog.DialogBuilder}中心弹窗样式的便捷装饰方法。
 */
public class CenterPopupStyle {
  
  @NonNull
  public static <T extends PopupDialog.DialogBuilder> T applyCenterStyle(
          @NonNull T builder) {
    builder.addInitializer(new CenterLayoutInitializer());
    builder.addInitializer(new OutsideDismissInitializer());
    builder.setViewCallback(new PopupInterface.LayoutCallback(2131558612));
    return builder;
  }
  
  @NonNull
  public static <T extends PopupDialog.DialogBuilder> T applyCenterStyleWithClose(
          @NonNull T builder) {
    builder.addInitializer(new CenterLayoutInitializer());
    builder.addInitializer(new OutsideDismissInitializer());
    builder.addInitializer(new CloseButtonInitializer());
    builder.setViewCallback(new PopupInterface.LayoutCallback(2131558614));
    return builder;
  }
}
