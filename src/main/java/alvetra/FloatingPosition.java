/*
 * Mutable holder for a floating player's width, height and location array.
 */
package alvetra;

public class FloatingPosition {
    public int width;
    public int height;
    public int [] location;
}
