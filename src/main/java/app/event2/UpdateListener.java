/*
 * Callback that receives an update's type string and a boxed result that may be null.
 */
package app.event2;

public interface UpdateListener {
    void onUpdate(String type, Boolean result);
}
