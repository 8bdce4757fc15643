// Stands in for the video SDK's texture render view: a plain TextureView that a player would draw
// into; no frame is rendered on this host.
package player;

import android.content.Context;
import android.view.TextureView;

public class TextureRenderView extends TextureView {
    public TextureRenderView(Context context) {
        super(context);
    }
}
