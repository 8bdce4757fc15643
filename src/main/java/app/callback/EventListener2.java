/*
 * Callback contract for an event name and for a named event's change, flagged by start.
 */
package app.callback;

public interface EventListener2 {

    void onEventName(String name);

    void onEventChanged(String name, boolean start);
}
