/*
 * Declares a single no-argument callback, execute, that returns nothing.
 */
package app.vallevex;

public interface Action2 {
    void execute();
}
