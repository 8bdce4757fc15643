/*
 * Holds a track item's time, visibility and position; copies made with the copy constructor get
 * their own PointF.
 */
package app.draw.model;

import android.graphics.PointF;

import com.kwai.robust.PatchProxy;

public abstract class BaseTrack {
    public long time;
    public boolean visible;
    public PointF position;

    public BaseTrack() {
    }

    public BaseTrack(BaseTrack baseTrack) {
        if (PatchProxy.applyVoidOneRefs(baseTrack, this, BaseTrack.class, "1")) {
            return;
        }
        this.time = baseTrack.time;
        // A new PointF keeps later moves of either copy apart; a null position stays null.
        this.position = baseTrack.position == null ? null : new PointF(baseTrack.position.x, baseTrack.position.y);
        this.visible = baseTrack.visible;
    }
}
