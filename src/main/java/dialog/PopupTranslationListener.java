/*
 * Keyboard-height listener that lifts the popup's view while the soft keyboard is open and puts it
 * back on close.
 */
package dialog;

import popup.window.KeyboardListenerRegistry;

public class PopupTranslationListener implements KeyboardListenerRegistry.KeyboardHeightListener {

    public final PopupDialog popup;

    public PopupTranslationListener(PopupDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onKeyboardOpen(int keyboardHeight) {
        // Moves up by half the height: an 800 px keyboard gives a translation of -400.
        popup.popupView.setTranslationY(-(keyboardHeight >> 1));
    }

    @Override
    public void onKeyboardClose(int keyboardHeight) {
        popup.popupView.setTranslationY(0);
    }
}
