/*
 * Click handler for one operation cell, which notifies, runs and may close the panel in a fixed
 * order. OperationListener is told first, then the operation's execute runs, then
 * OperationCallback gets both indices shifted to 1-based, and finally the panel is dismissed when
 * the operation asks for auto-hide. The listener, callback and dismisser come from the holder, so
 * this handler shares them with the adapter that built it.
 */
package share.panel;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.share3.ShareOperation;

import kotlin.jvm.internal.Intrinsics;

import callback.OperationCallback;

public final class OperationClickListener implements View.OnClickListener {
    public final int column;
    public final OperationViewHolder holder;
    public final ShareOperation operation;
    public final int row;

    public OperationClickListener(OperationViewHolder operationViewHolder, ShareOperation shareOperation, int rowIndex, int columnIndex) {
        this.holder = operationViewHolder;
        this.operation = shareOperation;
        this.row = rowIndex;
        this.column = columnIndex;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, OperationClickListener.class, "1")) {
            OperationListener operationListener = this.holder.listener;
            if (operationListener != null) {
                ShareOperation shareOperation = this.operation;
                View clickedItemView = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(clickedItemView, "itemView");
                operationListener.onOperationClicked(shareOperation, clickedItemView, this.row, this.column);
            }
            this.operation.execute();
            OperationCallback operationCallback = this.holder.callback;
            if (operationCallback != null) {
                operationCallback.onOperationClick(this.operation, this.row + 1, this.column + 1);
            }
            // Dismissal comes after execute and both notifications, so all of them run even when
            // the click closes the panel.
            if (this.operation.getPanel().mAutoHidePanelWhenClicked) {
                this.holder.dismissible.dismiss();
            }
        }
    }
}
