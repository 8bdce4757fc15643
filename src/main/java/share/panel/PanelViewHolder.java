/*
 * Holds one section row and carries the theme, listener, callback, controller and UiTransform that
 * the row's OperationAdapter needs when it is bound. At creation it attaches UiTransform's
 * decorations to the row's inner list.
 */
package share.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import callback.OperationCallback;

import model.Panel;

public final class PanelViewHolder extends RecyclerView.ViewHolder {
    public final OperationListener listener;
    public final Dismissible uiController;
    public final OperationCallback uiHooks;
    public final UiTransform uiTransform;
    public final Panel.Theme theme;

    /**
     * The int is the view type the adapter created this holder for, and it picks the decorations.
     */
    public PanelViewHolder(@NotNull View view, int i, @NotNull Panel.Theme theme, @NotNull Dismissible serviceHolder,
            @Nullable OperationListener operationListener, @Nullable OperationCallback operationCallback,
            @NotNull UiTransform uiTransform) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(serviceHolder, "uiController");
        Intrinsics.checkNotNullParameter(uiTransform, "uiTransform");
        this.theme = theme;
        this.uiController = serviceHolder;
        this.listener = operationListener;
        this.uiHooks = operationCallback;
        this.uiTransform = uiTransform;
        // Decorations are added once per holder here rather than on each bind, so rebinding a
        // recycled row does not stack them; a layout without the inner list gets none.
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            for (RecyclerView.ItemDecoration itemDecoration : uiTransform.createDecorations(i)) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }
}
