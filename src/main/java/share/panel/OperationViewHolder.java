/*
 * Holds one operation cell's title and icon views, along with the per-panel style, dismisser and
 * optional callbacks that the click handler and default binding read from it. The views are looked
 * up once by id. Any custom item layout therefore needs a TextView with id title and a
 * SimpleDraweeView with id image for the default binding to work.
 */
package share.panel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.llmerchant.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callback.OperationCallback;

import model.Panel;

public final class OperationViewHolder extends RecyclerView.ViewHolder {
    public String boundTag;
    public final OperationCallback callback;
    public final SimpleDraweeView iconView;
    public final OperationListener listener;
    public final Dismissible dismissible;
    public final Panel.ElementStyle panelStyle;
    public final TextView titleView;

    public OperationViewHolder(@NotNull View view, @Nullable Panel.ElementStyle elementStyle, @NotNull Dismissible uiController, @Nullable OperationCallback operationCallback, @Nullable OperationListener operationListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(uiController, "uiController");
        this.panelStyle = elementStyle;
        this.dismissible = uiController;
        this.callback = operationCallback;
        this.listener = operationListener;
        this.titleView = (TextView) this.itemView.findViewById(R.id.title);
        this.iconView = (SimpleDraweeView) this.itemView.findViewById(R.id.image);
    }
}
