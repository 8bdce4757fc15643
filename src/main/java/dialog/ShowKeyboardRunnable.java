/*
 * Deferred task that shows the soft keyboard for the popup's input field, passing its stored delay
 * on to KeyboardUtils.
 */
package dialog;

import com.kwai.library.widget.popup.common.KeyboardUtils;

public final class ShowKeyboardRunnable implements Runnable {

  public final PopupDialog popup;

  public final long delayMillis;

  public ShowKeyboardRunnable(PopupDialog popup, long delayMillis) {
    this.popup     = popup;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run() {
    PopupDialog popup = this.popup;
    long delayMillis = this.delayMillis;
    KeyboardUtils.showKeyboard(popup.inputField, delayMillis);
  }
}
