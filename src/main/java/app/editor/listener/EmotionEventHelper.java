/*
 * Static emotion callbacks that ignore every argument and return immediately, so calling them with
 * a null listener or null EmotionInfo has no effect.
 */
package app.editor.listener;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;

/**
 * Empty default implementations of the {@link BaseEditorFragment.EmotionListener} callbacks.
 */
public final class EmotionEventHelper {
  public static void onEmotionSelected(BaseEditorFragment.EmotionListener listener, EmotionInfo emotionInfo) {
  }

  public static void onEmotionReset(BaseEditorFragment.EmotionListener listener) {
  }
}
