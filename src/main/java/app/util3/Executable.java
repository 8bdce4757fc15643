package app.util3;

/**
 * An interface that encapsulates an executable logic.
 */
public interface Executable {

    /**
     * Runs the wrapped logic; it takes no input and returns nothing.
     */
    void execute();
}
