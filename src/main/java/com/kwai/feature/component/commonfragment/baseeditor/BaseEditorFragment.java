package com.kwai.feature.component.commonfragment.baseeditor;

import android.app.Activity;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.image.KwaiImageView;

import callback.ActivityResultListener;
import editorimage.EditorImageInfo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for its import; nothing in the program calls a member
 * of it.
 */
public class BaseEditorFragment {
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
