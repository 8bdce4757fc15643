package app.feature.editor;

import androidx.annotation.NonNull;

import comment.page.CommentConfigProvider;

/**
 * Provides access to the comment config provider.
 */
public interface EditorControllerProvider {

    /**
     * Declared non-null, so callers may use the result without checking.
     */
    @NonNull
    CommentConfigProvider get();
}
