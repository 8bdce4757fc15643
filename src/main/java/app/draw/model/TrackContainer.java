/*
 * Groups BaseTrack items with an enabled flag, a count and a last-update time.
 */
package app.draw.model;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackContainer {
    public boolean enabled;
    public int count;
    public long lastUpdate;
    @androidx.annotation.NonNull
    public List<BaseTrack> items;

    public TrackContainer() {
        if (PatchProxy.applyVoid(this, TrackContainer.class, "1")) {
            return;
        }
        // Each single list call is locked; iterating still needs a synchronized block on items.
        this.items = Collections.synchronizedList(new ArrayList());
        this.count = 0;
        this.enabled = true;
    }
}
