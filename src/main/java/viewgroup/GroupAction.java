package viewgroup;

import android.view.ViewGroup;

import com.facebook.react.bridge.Callback;

/**
 * An action that a KRN page runs on one of its view groups, answering through the callback.
 */
public interface GroupAction {
  void perform(ViewGroup view, Callback callback);
}
