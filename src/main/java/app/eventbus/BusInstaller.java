/*
 * Contract for setting up an event bus through one install call.
 */
package app.eventbus;

public interface BusInstaller {
    void install();
}
