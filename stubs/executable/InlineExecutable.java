package executable;

/**
 * Stand-in for the on-device inference SDK: a step that runs Inline code by name.
 */
public class InlineExecutable extends Executable {
    /** Set by the engine once the step ran without error. */
    public boolean success;

    public InlineExecutable(String name) {
        super(name);
    }
}
