/*
 * Forwards share panel events to the fragment: showing and retrying render the panel, status
 * changes are reported, and closing runs any pending operation before anyone is notified. The
 * fragment's operationListener and operationCallback are both optional; each is notified only when
 * set, the listener first.
 */
package share.panel;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.sharelib.ui.SharePanelFragment;

import app.poster.PanelListener;

import app.share3.ShareOperation;
import app.share3.ShareSection;

import callback.OperationCallback;

import model.Selection;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SharePanelCallback implements PanelListener {
    public final Selection config;
    public final SharePanelFragment fragment;
    public final View panelView;

    /**
     * All three values are fixed at creation, so every event reports the same Selection.
     */
    public SharePanelCallback(SharePanelFragment sharePanelFragment, Selection selection, View view) {
        this.fragment = sharePanelFragment;
        this.config = selection;
        this.panelView = view;
    }

    @Override
    public void onShow() {
        if (!PatchProxy.applyVoid(this, SharePanelCallback.class, "1")) {
            SharePanelFragment sharePanelFragment = this.fragment;
            // Observers hear about the opening before the panel view is rendered.
            OperationListener operationListener = sharePanelFragment.operationListener;
            if (operationListener != null) {
                operationListener.onPanelOpened(this.config);
            }
            OperationCallback operationCallback = this.fragment.operationCallback;
            if (operationCallback != null) {
                operationCallback.onPanelShown(this.config);
            }
            sharePanelFragment.renderPanel(this.panelView);
        }
    }

    @Override
    public void onRetry() {
        if (!PatchProxy.applyVoid(this, SharePanelCallback.class, "3")) {
            // A native retry reuses the saved retry section when one exists and otherwise falls
            // back to the normal render, the same as a non-native retry.
            if (this.config.isRetryNative.booleanValue()) {
                SharePanelFragment sharePanelFragment = this.fragment;
                ShareSection shareSection = sharePanelFragment.retrySection;
                if (shareSection != null) {
                    sharePanelFragment.renderNativePanel(this.panelView, shareSection);
                    return;
                }
                sharePanelFragment.renderPanel(this.panelView);
                Unit unit = Unit.INSTANCE;
                return;
            }
            this.fragment.renderPanel(this.panelView);
        }
    }

    @Override
    public void onStatusChange(@NotNull String status) {
        if (!PatchProxy.applyVoidOneRefs(status, this, SharePanelCallback.class, "4")) {
            Intrinsics.checkNotNullParameter(status, "status");
            OperationCallback operationCallback = this.fragment.operationCallback;
            // In the report call below, mask 4 is bit 2, the third parameter, so only that
            // argument takes its default while config and status are passed through.
            if (operationCallback != null) {
                // the omitted trailing argument takes the callback's default
                OperationCallback.DefaultImpls.reportStatusDefault(operationCallback, this.config, status, null, 4, null);
            }
        }
    }

    @Override
    public void onClose(boolean dismiss) {
        if (!PatchProxy.applyVoidBoolean(SharePanelCallback.class, "2", this, dismiss)) {
            ShareOperation shareOperation = this.fragment.pendingOperation;
            if (shareOperation != null) {
                // The pending operation runs before the dialog closes and before anyone is told of
                // the close.
                shareOperation.execute();
            }
            // With dismiss false the dialog is left open here, yet listener and callback are still
            // told the panel closed.
            if (dismiss) {
                this.fragment.panelDialog.dismiss();
            }
            SharePanelFragment sharePanelFragment = this.fragment;
            OperationListener operationListener = sharePanelFragment.operationListener;
            if (operationListener != null) {
                operationListener.onPanelClosed(this.config);
            }
            OperationCallback operationCallback = this.fragment.operationCallback;
            if (operationCallback != null) {
                operationCallback.onPanelDismissed(this.config);
            }
        }
    }
}
