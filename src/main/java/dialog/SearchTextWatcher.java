/*
 * Watches a popup's input field: on each change it passes the text to updatePositiveEnabled,
 * forwards it to the input-submit listener when skipInputSubmit is set, and, if hideWhenEmpty is
 * true, shows the clear button only while text is present.
 */
package dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {

  public final PopupDialog          popup;

  public final   PopupDialog.DialogBuilder  builder;

  public final   boolean              hideWhenEmpty;

  public final   View                 clearButton;

  public SearchTextWatcher(PopupDialog popup, PopupDialog.DialogBuilder builder, boolean hideWhenEmpty, View clearButton) {
    this.popup = popup;
    this.builder = builder;
    this.hideWhenEmpty = hideWhenEmpty;
    this.clearButton = clearButton;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // ignore
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    popup.updatePositiveEnabled(charSequence);
    // 触发搜索输入
    PopupDialog.DialogBuilder builder = this.builder;
    // With this flag set, each keystroke calls inputSubmitListener without a null check, so the
    // listener must be set whenever the flag is.
    if (builder.skipInputSubmit) {
       builder.inputSubmitListener.onInputSubmit(popup, popup.inputField, charSequence);
    }
    // 更新 Clear的可见性
    if (hideWhenEmpty) {
      // TextUtils.isEmpty is true for both null and an empty sequence, so the button hides in
      // either case.
      if (TextUtils.isEmpty(charSequence)) {
        clearButton.setVisibility(View.GONE);
      }
      else {
        clearButton.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // ignore
  }
}
