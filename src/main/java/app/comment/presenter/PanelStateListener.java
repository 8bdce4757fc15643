/*
 * Relays tab panel changes to the panel context. Each callback first goes to the context's
 * optional tab panel listener, and then onStateChanged turns the reload and commit flags into
 * stream events. Uncommitted reloads publish a content state holder and may notify the item
 * listener, and uncommitted non-reloads publish an empty state holder. Committed changes only push
 * the reload flag onto loadingSubject.
 */
package app.comment.presenter;

import com.kwai.component.tabs.panel.TabPanel;
import com.kwai.robust.PatchProxy;

import app.comment.panel.PanelItem;
import comment.core.CommentItemListener;
import app.comment.animator.CommentItemState;
import comment.page.CommentConfigProvider;
import comment.state.PanelContentState;
import comment.state.PanelEmptyState;
import comment.state.PanelStateBase;

import java.util.HashMap;

public final class PanelStateListener implements TabPanel.Listener {

    public final CommentPanelContext owner;

    public PanelStateListener(CommentPanelContext owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChanged(PanelItem item) {
        // When PatchProxy handles the call, the delegate listener is not told about the item
        // change.
        if (PatchProxy.applyVoidOneRefs(item, this, PanelStateListener.class, "1")) {
            return;
        }
        final TabPanel.Listener listener = owner.tabPanelListener;
        if (listener != null) {
            listener.onItemChanged(item);
        }
    }

    @Override
    public void onStateChanged(boolean reload, boolean commit, PanelItem item) {
        if (PatchProxy.isSupport(PanelStateListener.class)
                && PatchProxy.applyVoidThreeRefs(reload, commit, item, this, PanelStateListener.class, "2")) {
            return;
        }
        final TabPanel.Listener listener = owner.tabPanelListener;
        if (listener != null) {
            listener.onStateChanged(reload, commit, item);
        }
        // Worked cases: commit true with reload true emits TRUE on loadingSubject, and commit true
        // with reload false emits FALSE. With commit false, reload chooses a content state or an
        // empty state.
        if (!commit) {
            if (reload) {
                PanelContentState state = null;
                if (item != null) {
                    state = item.get(PanelContentState.class);
                }
                if (state == null) {
                    state = new PanelContentState();
                }
                // A null item yields timestamp 0 and current false. Otherwise current is true only
                // when the item's page key equals this context's pageKey.
                state.timestamp = item != null ? item.timestamp : 0L;
                state.current = item != null && item.getPageKey() == owner.pageKey;
                // Attaches the item to the state's extras, keyed by its class.
                if (item != null && !PatchProxy.applyVoidOneRefs(item, state, PanelStateBase.class, "2")) {
                    // The extras map is created lazily with capacity 2, and putting another item
                    // of the same class replaces the earlier entry.
                    if (state.extras == null) {
                        state.extras = new HashMap<>(2);
                    }
                    state.extras.put(item.getClass(), item);
                }
                owner.pageStateSubject.onNext(new CommentConfigProvider.ConfigHolder(state));
                if (item != null) {
                    // The item listener hears about a CommentItemState only on uncommitted reloads
                    // whose item carries one.
                    final CommentItemState itemState = item.get(CommentItemState.class);
                    if (itemState != null) {
                        final CommentItemListener itemListener = owner.itemListener;
                        if (itemListener != null) {
                            itemListener.onItemState(itemState);
                        }
                    }
                }
            } else {
                PanelEmptyState state = null;
                if (item != null) {
                    state = item.get(PanelEmptyState.class);
                }
                if (state == null) {
                    // Without an item or a stored PanelEmptyState, a fresh empty state is still
                    // published, so an uncommitted non-reload always emits a holder.
                    state = new PanelEmptyState();
                }
                owner.pageStateSubject.onNext(new CommentConfigProvider.ConfigHolder(state));
            }
        } else if (reload) {
            owner.loadingSubject.onNext(Boolean.TRUE);
        } else {
            owner.loadingSubject.onNext(Boolean.FALSE);
        }
    }
}
