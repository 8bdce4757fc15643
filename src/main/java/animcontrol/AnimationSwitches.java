package animcontrol;

/**
 * The switches of the animation battery monitor: whether the frame hook is on, whether it
 * intercepts the animators' frame posts and throttles their frames, and its debug counting and
 * logging. All off until the monitor's config turns them on.
 */
public final class AnimationSwitches {

    public static volatile boolean hookEnabled;
    public static volatile boolean interceptPostFrameCallback;
    public static volatile boolean throttleEnabled;
    public static volatile boolean countReflectCalls;
    public static volatile boolean debugEnabled;

    private AnimationSwitches() {
    }
}
