/*
 * Exposes one shared instance of a class with no other members.
 */
package app.comment.animator;

import org.jetbrains.annotations.NotNull;

public final class CommentAnimatorHolder {
    /**
     * 全局实例
     */
    @NotNull
    public static final CommentAnimatorHolder instance = new CommentAnimatorHolder();
}
