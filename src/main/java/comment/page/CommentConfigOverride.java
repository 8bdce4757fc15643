/*
 * Supplies comment-page configuration by backing each CommentConfigProvider hook with a public
 * field that callers assign. The factory-style methods return their field when it is non-null and
 * otherwise fall back to the base implementation. The six plain getters return their field as is,
 * null included. Each getter is paired with a field by return type rather than by name:
 * getPageListFlag reads getStateHolder, getVisibleFlag reads pageListFlag and getCommentRepository
 * reads visibleFlag. Each factory method first asks PatchProxy for a result and returns it when it
 * differs from the PatchProxyResult.class sentinel. Every call reads its field at that moment, so
 * assignments must happen before the matching method is queried.
 */
package comment.page;

import app.comment.page.CommentPageList;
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

public final class CommentConfigOverride extends CommentConfigProvider {
    public EventSubject loadingEvent;
    public ValueSubject<Boolean> pageListFlag;
    /**
     * Returned by getPageListFlag, not by getStateHolder; while unassigned, that getter returns
     * null.
     */
    public ValueSubject<CommentConfigProvider.ConfigHolder> getStateHolder;
    public CommentLifecycleListener visibleFlag;
    public CommentPageHelper pageHelper;
    public CommentStateHolder stateHolder;
    /**
     * Set to EmptyStringSupplier by the constructor, so getStringSupplier reaches the base
     * supplier only after this is set back to null.
     */
    public Supplier<String> commentRepository;
    public Supplier<Long> longSupplier;
    public CommentListHelper commentAdapter;
    public CommentPageBuilder fragmentConfig;
    public CommentPageRequest commentPageRequest;
    public CommentPageList commentPresenter;

    @Override
    public ValueSubject<CommentConfigProvider.ConfigHolder> getPageListFlag() {
        return this.getStateHolder;
    }

    @Override
    public ValueSubject<Boolean> getVisibleFlag() {
        return this.pageListFlag;
    }

    @Override
    public CommentLifecycleListener getCommentRepository() {
        return this.visibleFlag;
    }

    @Override
    public CommentPageHelper getFragmentHelper() {
        return this.pageHelper;
    }

    @Override
    public EventSubject getLoadingEvent() {
        return this.loadingEvent;
    }

    @Override
    public CommentStateHolder getStateHolder() {
        return this.stateHolder;
    }

    public CommentConfigOverride() {
        // When applyVoid reports true, the defaults below are skipped and both supplier fields
        // stay null, so their getters fall back to the base suppliers.
        if (PatchProxy.applyVoid(this, CommentConfigOverride.class, "1")) {
            return;
        }
        this.commentRepository = EmptyStringSupplier.INSTANCE;
        this.longSupplier = DefaultLongSupplier.INSTANCE;
    }

    @Override
    public Supplier<Long> getLongSupplier() {
        Object apply = PatchProxy.apply(this, CommentConfigOverride.class, "7");
        if (apply != PatchProxyResult.class) {
            return (Supplier) apply;
        }
        Supplier<Long> supplier2 = this.longSupplier;
        // With the constructor default, get() yields 0L from DefaultLongSupplier. If longSupplier
        // is set to null, the base ZeroLongSupplier also yields 0L.
        return supplier2 == null ? super.getLongSupplier() : supplier2;
    }

    @Override
    public Supplier<String> getStringSupplier() {
        Object apply = PatchProxy.apply(this, CommentConfigOverride.class, "6");
        if (apply != PatchProxyResult.class) {
            return (Supplier) apply;
        }
        Supplier<String> supplier2 = this.commentRepository;
        return supplier2 == null ? super.getStringSupplier() : supplier2;
    }

    @Override
    public CommentListHelper createPageHelper() {
        Object apply = PatchProxy.apply(this, CommentConfigOverride.class, "4");
        if (apply != PatchProxyResult.class) {
            return (CommentListHelper) apply;
        }
        CommentListHelper helper = this.commentAdapter;
        return helper == null ? super.createPageHelper() : helper;
    }

    @Override
    public CommentPageBuilder getFragmentConfig() {
        Object apply = PatchProxy.apply(this, CommentConfigOverride.class, "5");
        if (apply != PatchProxyResult.class) {
            return (CommentPageBuilder) apply;
        }
        CommentPageBuilder config = this.fragmentConfig;
        return config == null ? super.getFragmentConfig() : config;
    }

    @Override
    public CommentPageRequest createCommentPageRequest(CommentParams commentParams) {
        Object applyOneRefs = PatchProxy.applyOneRefs(commentParams, this, CommentConfigOverride.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (CommentPageRequest) applyOneRefs;
        }
        CommentPageRequest request = this.commentPageRequest;
        // A preset commentPageRequest is returned on every call whatever commentParams holds, so
        // all callers share that one instance; only the fallback builds a new request.
        return request == null ? super.createCommentPageRequest(commentParams) : request;
    }

    @Override
    public CommentPageList createCommentPresenter(CommentParams commentParams, CommentPageListConfig commentPageListConfig) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(commentParams, commentPageListConfig, this, CommentConfigOverride.class, "2");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (CommentPageList) applyTwoRefs;
        }
        CommentPageList commentPresenter = this.commentPresenter;
        // A preset presenter is likewise returned for any params and config; without one, the base
        // factory builds a presenter from commentParams.
        return commentPresenter == null ? super.createCommentPresenter(commentParams, commentPageListConfig) : commentPresenter;
    }
}
