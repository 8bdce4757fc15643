/*
 * On click, sets the fragment's search box text to the empty string. Any TextWatcher on the box
 * runs for this change like for typed input.
 */
package gifsearch;

import android.view.View;

import com.velbeno.plugin.emotion.searchgif.SearchEmotionGifFragment;

/** Empties the search box. */
public class ClearClickListener implements View.OnClickListener {
    public final SearchEmotionGifFragment fragment;

    public ClearClickListener(SearchEmotionGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEditText.setText("");
    }
}
