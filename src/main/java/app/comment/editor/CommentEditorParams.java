/*
 * Holds the settings and state handed to a comment editor: text, hint, placeholder, mentioned
 * users, emotion, image, target comment and several flags.
 */
package app.comment.editor;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.robust.PatchProxy;

import java.util.HashSet;

import editorimage.EditorImageInfo;

import app.params.BaseParams;

public class CommentEditorParams extends BaseParams {
   public boolean isImageMode;
   public String hint;
   public boolean isSending;
   public HashSet<String> mentionedUsers;
   public String placeholder;
   public String text;
   public EmotionInfo emotion;
   public boolean isAnonymous;
   public EditorImageInfo target;
   public QComment comment;

    public int maxLength;
    public int mentionCount;

    public CommentEditorParams() {
        if (PatchProxy.applyVoid(this, CommentEditorParams.class, "1")) {
            return;
        }
        // maxLength starts at Integer.MAX_VALUE and mentionCount at 0; if the patch hook handles
        // construction, these assignments are skipped and maxLength stays 0.
        maxLength = Integer.MAX_VALUE;
        mentionCount = 0;
    }
}
