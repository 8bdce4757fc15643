package executable;

/**
 * Stand-in for the on-device inference SDK: a step that runs an entry function of a script.
 */
public class ScriptExecutable extends Executable {
    /** Set by the engine once the step ran without error. */
    public boolean success;

    public final String entry;

    public ScriptExecutable(String name, String entry) {
        super(name);
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }
}
