/*
 * Supplies the texture view a live player renders into.
 */
package app.live.player;

import com.velbeno.gifshow.live.widget.LivePlayTextureView;

public interface LivePlayerViewProvider {
    LivePlayTextureView getTextureView();
}
