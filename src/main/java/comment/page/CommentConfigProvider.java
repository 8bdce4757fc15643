/*
 * Default comment-page configuration. The six observable and holder getters return null, and the
 * factory methods produce defaults: a supplier of 0L, a supplier of the empty string, and a new
 * CommentListHelper, CommentsPageConfig and CommentPageRequest. The presenter is a CommentPageList
 * built by CommentPageListFactory from the photo and comment carried in CommentParams. Subclasses
 * such as CommentConfigOverride replace these one method at a time. Each factory method first
 * consults PatchProxy and returns its result whenever it is not the PatchProxyResult.class
 * sentinel.
 */
package comment.page;

import app.comment.page.CommentPageList;
import app.comment.page.CommentPageListFactory;
import app.comment.presenter.CommentsPageConfig;
import app.feature.editor.CommentLifecycleListener;
import reactive.EventSubject;
import app.subject.ValueSubject;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.comment.CommentPageListConfig;
import com.velbeno.gifshow.comment.CommentPageRequest;
import com.velbeno.gifshow.comment.CommentParams;

import commentlist.CommentListHelper;

import com.google.common.base.Supplier;

import comment.state.PanelContentState;
import comment.state.PanelEmptyState;

public class CommentConfigProvider {

    /**
     * Holds one of a content state or an empty state; the constructor used decides which field is
     * set and the other stays null, and both stay null if PatchProxy intercepts, so readers must
     * null-check both.
     */
    public static class ConfigHolder {
        public PanelContentState contentState;
        public PanelEmptyState emptyState;

        public ConfigHolder(PanelContentState config) {
            if (PatchProxy.applyVoidOneRefs(config, this, ConfigHolder.class, "2")) {
                return;
            }
            this.contentState = config;
        }

        public ConfigHolder(PanelEmptyState config) {
            if (PatchProxy.applyVoidOneRefs(config, this, ConfigHolder.class, "1")) {
                return;
            }
            this.emptyState = config;
        }
    }

    /**
     * Returns null, as do the next five getters, so callers must handle null unless a subclass
     * overrides them.
     */
    public CommentPageHelper getFragmentHelper() {
        return null;
    }

    public ValueSubject<Boolean> getVisibleFlag() {
        return null;
    }

    public CommentLifecycleListener getCommentRepository() {
        return null;
    }

    public EventSubject getLoadingEvent() {
        return null;
    }

    public CommentStateHolder getStateHolder() {
        return null;
    }

    public ValueSubject<ConfigHolder> getPageListFlag() {
        return null;
    }

    public Supplier<Long> getLongSupplier() {
        Object apply = PatchProxy.apply(this, CommentConfigProvider.class, "10");
        if (apply != PatchProxyResult.class) {
            return (Supplier) apply;
        }
        return ZeroLongSupplier.INSTANCE;
    }

    public Supplier<String> getStringSupplier() {
        Object apply = PatchProxy.apply(this, CommentConfigProvider.class, "9");
        if (apply != PatchProxyResult.class) {
            return (Supplier) apply;
        }
        return EmptyStringSupplier.INSTANCE;
    }

    public CommentListHelper createPageHelper() {
        Object apply = PatchProxy.apply(this, CommentConfigProvider.class, "6");
        if (apply != PatchProxyResult.class) {
            return (CommentListHelper) apply;
        }
        // Builds a new helper on each call, so two calls never return the same object.
        return new CommentListHelper();
    }

    public CommentPageBuilder getFragmentConfig() {
        Object apply = PatchProxy.apply(this, CommentConfigProvider.class, "5");
        if (apply != PatchProxyResult.class) {
            return (CommentPageBuilder) apply;
        }
        return new CommentsPageConfig();
    }

    public CommentPageRequest createCommentPageRequest(CommentParams commentParams) {
        Object applyOneRefs = PatchProxy.applyOneRefs(commentParams, this, CommentConfigProvider.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return (CommentPageRequest) applyOneRefs;
        }
        // The default ignores commentParams.
        return new CommentPageRequest();
    }

    public CommentPageList createCommentPresenter(CommentParams commentParams, CommentPageListConfig commentPageListConfig) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(commentParams, commentPageListConfig, this, CommentConfigProvider.class, "8");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (CommentPageList) applyTwoRefs;
        }
        // commentParams is dereferenced without a check, so a null argument throws
        // NullPointerException here after the PatchProxy step; mQPhoto and mComment are passed on
        // unchanged.
        return CommentPageListFactory.createCommentPageList(commentParams.mQPhoto, commentParams.mComment, commentPageListConfig);
    }
}
