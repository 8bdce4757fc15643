/*
 * Callbacks for the lifecycle stages of a BaseEditorFragment, each receiving the
 * CommentEditorParams and the fragment; start, action and destroy also receive the fragment's
 * matching StartEvent, ActionEvent or DestroyEvent, as the methods declare.
 */
package app.feature.editor;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;

import app.comment.editor.CommentEditorParams;

public interface EditorEventHandler {

    void onEditorAction(CommentEditorParams arg, BaseEditorFragment photo, BaseEditorFragment.ActionEvent dialogView);

    void onEditorCreate(CommentEditorParams arg, BaseEditorFragment fragment);

    void onEditorDestroy(CommentEditorParams arg, BaseEditorFragment fragment, BaseEditorFragment.DestroyEvent data);

    void onEditorPause(CommentEditorParams arg, BaseEditorFragment fragment);

    void onEditorResume(CommentEditorParams arg, BaseEditorFragment fragment);

    void onEditorStart(CommentEditorParams arg, BaseEditorFragment fragment, BaseEditorFragment.StartEvent mDataReady);
}
