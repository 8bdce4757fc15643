package slide;

import slidestate.SlideStateListener;

/** A list page's state holder that tells listeners of its slide state. */
public interface Refreshable {
    void addListener(SlideStateListener listener);
}
