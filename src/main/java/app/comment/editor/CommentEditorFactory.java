/*
 * Abstract factory that creates a CommentEditor for a target view and config, and finds the input
 * TextView within a root view.
 */
package app.comment.editor;

import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.comment.editor.CommentEditorConfig;

public abstract class CommentEditorFactory {
    public abstract CommentEditor createEditor(View target, CommentEditorConfig options);
    public abstract TextView findInputView(View root);
}
