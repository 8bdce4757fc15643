/*
 * Clear-button click handler that empties the popup's input field, focuses it again and shows the
 * keyboard.
 */
package dialog;

import android.view.View;

import com.kwai.library.widget.popup.common.KeyboardUtils;

public final class SearchClearListener implements View.OnClickListener {

    public final PopupDialog popup;

    public SearchClearListener(PopupDialog popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        PopupDialog popup = this.popup;
        popup.inputField.setText("");
        popup.inputField.requestFocus();
        // Zero delay, since the line above has already focused the field.
        KeyboardUtils.showKeyboard(popup.inputField,0L);
    }
}
