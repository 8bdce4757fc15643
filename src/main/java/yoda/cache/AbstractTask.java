/*
 * Declares a task type whose subclasses supply the run body.
 */
package yoda.cache;

public abstract class AbstractTask {
    public abstract void run();
}
