/*
 * Callback receiving an int value through onValueChanged.
 */
package app.util3;

public interface IntListener {

    void onValueChanged(int value);
}
