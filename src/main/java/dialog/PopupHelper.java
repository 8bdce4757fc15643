package dialog;

import adapter.DialogListAdapter;

import f0.a_2;

import initializer.CenterLayoutInitializer;
import initializer.OutsideDismissInitializer;

/**
 * 弹窗快速构造帮助类
 *
 */
@Deprecated
public class PopupHelper {

    /**
     * 根据默认样式快速构造弹窗
     */
    @a_2
    public static PopupDialog applyDefaultStyle( @a_2 PopupDialog.DialogBuilder builder) {
        builder.adapter = new DialogListAdapter(builder);
        builder.selectionMode = 2131558617;
        // The default style is not cancelable.
        builder.setCancelable(false);
        return applyLayout(builder, 2131558610);
    }

    /**
     * 根据最精简的样式构造弹窗
     */
    @a_2
    public static PopupDialog applyMinimalStyle(@a_2 PopupDialog.DialogBuilder builder) {
        builder.addInitializer(new CenterLayoutInitializer());
        return applyLayout(builder, 2131558612);
    }

    /**
     * Adds outside dismissal and inflates resId through LayoutResProvider, then builds and shows
     * the dialog (its callers keep no reference to show it later). The cast assumes the builder
     * produces a PopupDialog.
     */
    public static PopupDialog applyLayout(@a_2 PopupDialog.DialogBuilder builder, int resId) {
        builder.addInitializer(new OutsideDismissInitializer());
        builder.setViewCallback(new LayoutResProvider(resId));
        return  (PopupDialog) builder.show();
    }
}
