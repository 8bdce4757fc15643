/*
 * Declares a factory that builds the editor fragment for an activity from CommentEditorParams and
 * the hosting CommentsFragment.
 */
package app.comment.editor;

import android.app.Activity;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;

public interface CommentEditorFragmentFactory {
    BaseEditorFragment createFragment(Activity activity, CommentEditorParams dsl, CommentsFragment fragment);
}
