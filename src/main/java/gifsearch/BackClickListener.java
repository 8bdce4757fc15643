/*
 * Hands a click on its view to the fragment's onCloseClick, passing that same view, so the
 * fragment alone decides how closing works.
 */
package gifsearch;

import android.view.View;

import com.velbeno.plugin.emotion.searchgif.SearchEmotionGifFragment;

/** Closes the GIF search sheet through its close handler. */
public class BackClickListener implements View.OnClickListener {
    public final SearchEmotionGifFragment fragment;

    public BackClickListener(SearchEmotionGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each click calls the handler again; nothing here guards against repeated taps.
        fragment.onCloseClick(view);
    }
}
