/*
 * Record for one live player: its controller, the provider of its texture view, an index, a type
 * and a creation time, all copied from a Builder.
 */
package app.live.player;

import com.kwai.robust.PatchProxy;
import com.kwai.video.waynelive.LivePlayerController;

public class LivePlayerEntry {
    @androidx.annotation.NonNull
    public LivePlayerController controller;
    public LivePlayerViewProvider textureProvider;
    public int index;
    public int type;
    public long createTime;

    @androidx.annotation.NonNull
    public LivePlayerController getController() {
        return controller;
    }

    public int getIndex() {
        return index;
    }

    public LivePlayerEntry(Builder builder) {
        // If the patch hook handles construction, no field is copied and controller stays null.
        if (PatchProxy.applyVoidOneRefs(builder, this, LivePlayerEntry.class, "1")) {
            return;
        }
        this.index = builder.index;
        this.controller = builder.controller;
        this.type = builder.type;
        this.createTime = builder.createTime;
        this.textureProvider = builder.textureProvider;
    }

    public static class Builder {
        public LivePlayerController controller;
        public LivePlayerViewProvider textureProvider;
        public int index;
        public int type;
        public long createTime;

        /**
         * Only the controller is set here; index, type, createTime and textureProvider keep their
         * defaults of 0 or null unless assigned on the public fields before building.
         */
        public Builder(@androidx.annotation.NonNull LivePlayerController controller) {
            if (PatchProxy.applyVoidOneRefs(controller, this, Builder.class, "1")) {
                return;
            }
            this.controller = controller;
        }
    }
}
