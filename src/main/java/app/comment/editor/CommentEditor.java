/*
 * Declares a comment editor that takes a chosen emotion with an image, sets an int input mode and
 * reports whether it is showing.
 */
package app.comment.editor;

import com.kwai.emotionsdk.bean.EmotionInfo;

import editorimage.EditorImageInfo;

public interface CommentEditor {

    /**
     * Passed along with each emotion selection so the caller can hear of a dismissal.
     */
    interface Callback2 {
        void onDismiss();
    }

    void onEmotionSelected(EmotionInfo emotion, EditorImageInfo imageInfo, Callback2 callback);

    void setInputMode(int mode);

    boolean isShowing();
}
