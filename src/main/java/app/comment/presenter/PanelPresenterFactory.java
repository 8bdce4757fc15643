/*
 * Builds the holder for a tab panel. It asks the config override to create a CommentPageList from
 * the panel context's params and page list config, checks the result with NullChecks, and wraps it
 * in a new PanelContent with the panel and the context's helper, photo and text.
 */
package app.comment.presenter;

import com.kwai.component.tabs.panel.TabPanel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.comment.page.CommentPageList;
import util.lazy.NullChecks;
import comment.page.CommentConfigOverride;

public final class PanelPresenterFactory implements TabPanel.Factory {

    public final TabPanel panel;

    public final CommentConfigOverride store;

    public final CommentPanelContext owner;

    public PanelPresenterFactory(TabPanel panel, CommentConfigOverride store, CommentPanelContext owner) {
        this.panel = panel;
        this.store = store;
        this.owner = owner;
    }

    @Override
    public final TabPanel.Holder<? extends TabPanel> createHolder() {
        // Any PatchProxy result other than the PatchProxyResult class is returned as the holder,
        // and normal creation is skipped.
        final Object result = PatchProxy.apply(this, PanelPresenterFactory.class, "1");
        if (result != PatchProxyResult.class) {
            return (TabPanel.Holder<? extends TabPanel>) result;
        }
        final TabPanel panel = this.panel;
        final CommentPageList presenter =
                this.store.createCommentPresenter(this.owner.params, this.owner.config.mPageListConfig);
        NullChecks.checkNotNull(presenter);
        final CommentPanelContext owner = this.owner;
        // A fresh PanelContent and page list are made on every createHolder call, and none are
        // cached here.
        return new CommentPanelContext.PanelContent(panel, presenter, owner.helper, owner.photo, owner.text);
    }

}
