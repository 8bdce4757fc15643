package com.kwai.feature.component.commonfragment.baseeditor;

import android.app.Activity;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.image.KwaiImageView;

import androidx.fragment.app.DialogFragment;

import app.editor.listener.EditorEvent;
import callback.ActivityResultListener;
import editorimage.EditorImageInfo;

/**
 * The base of the comment editors: a dialog fragment that reports input, submit and state changes
 * to its editor listener, emotion picks to its emotion listener and item clicks to its item
 * listener, each as an {@link EditorEvent}.
 */
public class BaseEditorFragment extends DialogFragment {
    /** The state a newly shown editor starts in. */
    public static int sDefaultState;

    public EditorListener editorListener;
    public EmotionListener emotionListener;
    public OnItemClickListener itemClickListener;
    public EditClickListener editClickListener;

    /** The text changed. */
    public static class InputEvent extends EditorEvent {
        public final CharSequence text;

        public InputEvent(CharSequence text) {
            this.text = text;
        }
    }

    /** The text was sent. */
    public static class SubmitEvent extends EditorEvent {
        public final CharSequence text;

        public SubmitEvent(CharSequence text) {
            this.text = text;
        }
    }

    /** The editor moved to another state. */
    public static class StateEvent extends EditorEvent {
        public final int state;

        public StateEvent(int state) {
            this.state = state;
        }
    }

    public static class ActionEvent extends EditorEvent {
    }

    public static class StartEvent extends EditorEvent {
    }

    public static class DestroyEvent extends EditorEvent {
    }

    /** Input, submit and state callbacks; app/editor/listener/BaseEditorEventBinder has their empty defaults. */
    public interface EditorListener {
        void onInput(InputEvent event);

        void onSubmit(SubmitEvent event);

        void onStateChanged(StateEvent event);
    }

    /** app/editor/listener/EmotionEventHelper has the empty defaults. */
    public interface EmotionListener {
        void onEmotionSelected(EmotionInfo emotionInfo);

        void onEmotionReset();
    }

    /** A click on one item of the editor's list. */
    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }

    /** A click on the text field. */
    public interface EditClickListener {
        void onEditClick();
    }
    public static class EditorHelper {
    }

    public static class EditorState {
    }

    /** Opens the full-screen view of an image or emotion picked in the editor. */
    public interface ImageDetailLauncher {
        void showImageDetail(Activity activity, EditorImageInfo editorImageInfo, EmotionInfo emotionInfo, KwaiImageView draweeView,
                int otherHeight, int requestCode, ActivityResultListener listener);
    }
}
