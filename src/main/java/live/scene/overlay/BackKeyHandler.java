/*
 * One-method contract: handleKey takes an int key and returns a boolean.
 */
package live.scene.overlay;

public interface BackKeyHandler {
    boolean handleKey(int key);
}
