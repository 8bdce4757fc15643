/*
 * Declares how Callback2 instances are added to and removed from a registry.
 */
package app.callback4;

public interface CallbackRegistry {
   void register(Callback2 callback);

   void unregister(Callback2 callback);
}
