/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package app.util3;

public interface DoneCallback { void onDone(); }
