/*
 * Reacts only after each edit of the search box, once the text is final. It updates the clear
 * button and starts a search.
 */
package gifsearch;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.velbeno.plugin.emotion.searchgif.SearchEmotionGifFragment;

/** Searches as the keyword changes; the clear button shows only while there is text. */
public class SearchTextWatcher implements TextWatcher {
    public final SearchEmotionGifFragment fragment;

    public SearchTextWatcher(SearchEmotionGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty is true for both null and zero length, so emptying the box hides the
        // button.
        fragment.searchClearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        // Searches on every edit, including an emptied box, where the keyword passed is "".
        fragment.emotionPresenter.search(s.toString());
    }
}
