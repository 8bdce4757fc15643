/*
 * Forwards a click on its view to the fragment's onCloseClick with that view, so closing follows
 * whatever the fragment's handler does.
 */
package gifsearch;

import android.view.View;

import com.velbeno.plugin.emotion.searchgif.SearchEmotionGifFragment;

/** Closes the GIF search sheet through its close handler. */
public class PlaceholderClickListener implements View.OnClickListener {
    public final SearchEmotionGifFragment fragment;

    public PlaceholderClickListener(SearchEmotionGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each click calls the handler again; nothing here guards against repeated taps.
        fragment.onCloseClick(view);
    }
}
