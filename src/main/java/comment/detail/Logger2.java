/*
 * Fills an AccessorRegistry for a CommentPageContext. createRegistry makes an empty registry and
 * calls register, which stores six accessors under fixed keys, each built from this factory and
 * the context. init returns this same instance.
 */
package comment.detail;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import provider.AnnotationProviderFactory;

/** Registers a CommentPageContext's accessors: the context itself and each of its states, by key. */
public final class Logger2 implements AnnotationProviderFactory {
    @Override
    public void register(AccessorRegistry registry, Object target) {
        // The target must be a CommentPageContext; any other object fails here with a
        // ClassCastException before any key is registered.
        CommentPageContext context = (CommentPageContext) target;
        registry.putByKey("COMMENT_PAGE_CONTEXT", new CommentOwnerAccessor(this, context));
        registry.putByKey("COMMENT_AVATAR_STATE", new CommentAvatarAccessor(this, context));
        registry.putByKey("COMMENT_GIF_SUBJECT", new CommentGifAccessor(this, context));
        registry.putByKey("COMMENT_HEADER_STATE", new CommentHeaderAccessor(this, context));
        registry.putByKey("COMMENT_ROOT_SUBJECT", new CommentRootAccessor(this, context));
        registry.putByKey("COMMENT_SUB_SUBJECT", new CommentSubAccessor(this, context));
    }

    @Override
    public AccessorRegistry createRegistry(Object target) {
        AccessorRegistry registry = new AccessorRegistry();
        register(registry, target);
        return registry;
    }

    @Override
    public AnnotationProviderFactory init() {
        return this;
    }
}
