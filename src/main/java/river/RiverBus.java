package river;

import river.event.RiverEventPoster;

/**
 * The app's River event bus: one poster for every caller.
 */
public final class RiverBus {
    public static final Companion Companion = new Companion();

    private static final RiverEventPoster POSTER = new RiverEventPoster();

    public static final class Companion {
        public RiverEventPoster get() {
            return POSTER;
        }
    }
}
