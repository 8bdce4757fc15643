package callback;

import java.util.Map;

import app.share3.ShareOperation;
import model.Selection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reports of a share panel's life and of its operations. Rows and columns are 1-based.
 */
public interface OperationCallback {
    void onPanelShown(@NotNull Selection selection);

    void onPanelDismissed(@NotNull Selection selection);

    void reportStatus(@NotNull Selection selection, @NotNull String status, @Nullable Map<String, Object> extra);

    void onOperationShow(@NotNull ShareOperation operation, int row, int column);

    void onOperationClick(@NotNull ShareOperation operation, int row, int column);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The default-argument form: bit 4 of the mask leaves extra at its default, none. */
        public static void reportStatusDefault(OperationCallback callback, Selection selection, String status,
                Map<String, Object> extra, int mask, Object marker) {
            callback.reportStatus(selection, status, (mask & 4) != 0 ? null : extra);
        }
    }
}
