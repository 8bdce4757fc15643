package executable;

/**
 * Stand-in for the on-device inference SDK: a step that runs Model code by name.
 */
public class ModelExecutable extends Executable {
    public ModelExecutable(String name) {
        super(name);
    }
}
