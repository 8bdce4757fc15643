/*
 * Observer of panel events: opening and closing with a selection, tag clicks, section and
 * single-operation binding, clicks, long clicks, recycling and cancel.
 */
package share.panel;

import android.view.View;

import java.util.List;

import app.share3.ShareOperation;

import org.jetbrains.annotations.NotNull;

import model.Selection;

public interface OperationListener {
    void onPanelOpened(@NotNull Selection selection);

    void onPanelClosed(@NotNull Selection selection);

    void onTagClicked(@NotNull String tag, @NotNull View anchor);

    void onOperationsBound(@NotNull List<? extends ShareOperation> operations, @NotNull View sectionView, int maxSpanSize);

    void onOperationClicked(@NotNull ShareOperation op, @NotNull View v, int row, int column);

    /**
     * OperationAdapter calls this with its column count as itemIndex and the 0-based adapter
     * position.
     */
    void onOperationBound(@NotNull ShareOperation operation, @NotNull View itemView, int itemIndex, int position);

    void onOperationLongClicked(@NotNull ShareOperation op, @NotNull View v);

    void onOperationRecycled(@NotNull ShareOperation operation, @NotNull View itemView);

    void onCancel();
}
