package executable;

/**
 * Stand-in for the on-device inference SDK: what a pipeline step runs.
 */
public abstract class Executable {
    public final String name;

    protected Executable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + name + ")";
    }
}
