package executable;

/**
 * Stand-in for the on-device inference SDK: a step that runs Inline code by name.
 */
public class InlineExecutable extends Executable {
    public InlineExecutable(String name) {
        super(name);
    }
}
