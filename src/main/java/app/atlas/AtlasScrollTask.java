/*
 * Runnable that moves an AtlasScrollPlayerView to its targetPosition with the stored offset, then
 * starts a smooth scroll and marks auto-scroll as started.
 */
package app.atlas;

import com.kwai.component.photo.detail.core.atlas.AtlasScrollPlayerView;

import java.util.Objects;

public final class AtlasScrollTask implements Runnable {
    public final AtlasScrollPlayerView view;
    public final int position;

    @Override
    public final void run() {
        // The stored position is passed as the offset argument, not as an index.
        this.view.layoutManager.scrollToPositionWithOffset(this.view.targetPosition, this.position);
        // Throws NullPointerException when pageAdapter is null, before any smooth scroll starts.
        Objects.requireNonNull(this.view.pageAdapter);
        // Targets index 2147483645, two below Integer.MAX_VALUE.
        this.view.smoothScrollToPosition(2147483645);
        // The flag is set only after both scroll calls return without throwing.
        this.view.autoScrollStarted = true;
    }

    public AtlasScrollTask(AtlasScrollPlayerView view, int position) {
        this.view = view;
        this.position = position;
    }
}
