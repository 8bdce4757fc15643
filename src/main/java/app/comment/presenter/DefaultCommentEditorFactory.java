/*
 * Builds a comment editor tied to the first TextView found by a depth-first search from the target
 * view. The editor appends a picked emotion's code to that view, passes input modes straight
 * through as its input type, and reports showing only while the view is shown. The options
 * argument is never read. The view is found once, when the editor is built, so later changes to
 * the hierarchy are not seen.
 */
package app.comment.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.comment.editor.CommentEditor;
import app.comment.editor.CommentEditorFactory;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.comment.editor.CommentEditorConfig;

import editorimage.EditorImageInfo;

/**
 * The comments page's default editor: it writes into the page's own input, the first text view
 * under the target view. A picked emotion goes in as its code, "[id]".
 */
public class DefaultCommentEditorFactory extends CommentEditorFactory {
    @Override
    public CommentEditor createEditor(View target, CommentEditorConfig options) {
        // Null when no TextView exists under target; every editor method then skips the view, and
        // isShowing returns false.
        final TextView input = findInputView(target);
        return new CommentEditor() {
            @Override
            public void onEmotionSelected(EmotionInfo emotion, EditorImageInfo imageInfo, Callback2 callback) {
                // For an emotion whose mId is "smile" this appends "[smile]" after the current
                // text.
                if (input != null && emotion != null) {
                    input.append("[" + emotion.mId + "]");
                }
                // The callback is dismissed even when nothing was appended, for example a null
                // emotion.
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void setInputMode(int mode) {
                if (input != null) {
                    // The mode is used as raw input type flags, with no mapping.
                    input.setInputType(mode);
                }
            }

            @Override
            public boolean isShowing() {
                return input != null && input.isShown();
            }
        };
    }

    @Override
    public TextView findInputView(View root) {
        // The root is checked before its children, and children are searched in index order. A
        // group holding a label TextView before an EditText therefore returns the label.
        if (root instanceof TextView) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findInputView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that is not a TextView, or for a group with no TextView anywhere
        // below it.
        return null;
    }
}
