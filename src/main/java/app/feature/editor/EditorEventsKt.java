/*
 * Static bodies that do nothing for every EditorEventHandler method. Each takes the handler as its
 * first argument, then that method's parameters in the same order, so a call can be routed here
 * for any callback without side effects.
 */
package app.feature.editor;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;

import app.comment.editor.CommentEditorParams;

/**
 * Default no-op implementations for {@link EditorEventHandler}.
 */
public final class EditorEventsKt {

    /**
     * The $this handler and the other arguments are never read, so passing null for any of them
     * has no effect.
     */
    public static void onEditorCreate(
            EditorEventHandler $this,
            CommentEditorParams event,
            BaseEditorFragment fragment) {
    }

    public static void onEditorStart(
            EditorEventHandler $this,
            CommentEditorParams event,
            BaseEditorFragment fragment,
            BaseEditorFragment.StartEvent dialogStatus) {
    }

    public static void onEditorResume(
            EditorEventHandler $this,
            CommentEditorParams event,
            BaseEditorFragment fragment) {
    }

    public static void onEditorAction(
            EditorEventHandler $this,
            CommentEditorParams event,
            BaseEditorFragment fragment,
            BaseEditorFragment.ActionEvent action) {
    }

    public static void onEditorPause(
            EditorEventHandler $this,
            CommentEditorParams event,
            BaseEditorFragment fragment) {
    }

    public static void onEditorDestroy(
            EditorEventHandler $this,
            CommentEditorParams event,
            BaseEditorFragment fragment,
            BaseEditorFragment.DestroyEvent status) {
    }
}
