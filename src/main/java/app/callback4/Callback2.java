/*
 * Declares a callback that gets separate start and stop notifications.
 */
package app.callback4;

public interface Callback2 {
   void onStart();

   void onStop();
}
