package dialog;

import adapter.DialogListAdapter;

import androidx.annotation.NonNull;

import initializer.CenterLayoutInitializer;
import initializer.OutsideDismissInitializer;
import com.kuaishou.llmerchant.R;

/**
 * 弹窗快速构造帮助类
 *
 */
@Deprecated
public class PopupHelper {

    /**
     * 根据默认样式快速构造弹窗
     */
    @NonNull
    public static PopupDialog applyDefaultStyle( @NonNull PopupDialog.DialogBuilder builder) {
        builder.adapter = new DialogListAdapter(builder);
        builder.selectionMode = R.layout.popup_dialog_list_item;
        // The default style is not cancelable.
        builder.setCancelable(false);
        return applyLayout(builder, R.layout.popup_dialog_list);
    }

    /**
     * 根据最精简的样式构造弹窗
     */
    @NonNull
    public static PopupDialog applyMinimalStyle(@NonNull PopupDialog.DialogBuilder builder) {
        builder.addInitializer(new CenterLayoutInitializer());
        return applyLayout(builder, R.layout.account_switch_dialog);
    }

    /**
     * Adds outside dismissal and inflates resId through LayoutResProvider, then builds and shows
     * the dialog (its callers keep no reference to show it later). The cast assumes the builder
     * produces a PopupDialog.
     */
    public static PopupDialog applyLayout(@NonNull PopupDialog.DialogBuilder builder, int resId) {
        builder.addInitializer(new OutsideDismissInitializer());
        builder.setViewCallback(new LayoutResProvider(resId));
        return  (PopupDialog) builder.show();
    }
}
