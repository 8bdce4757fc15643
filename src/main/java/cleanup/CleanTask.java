package cleanup;

/**
 * A cache clean-up run; its Callback hears when the run ends.
 */
public final class CleanTask {
    private CleanTask() {
    }

    /** Hears the end of a clean-up run. */
    public interface Callback {
    }
}
