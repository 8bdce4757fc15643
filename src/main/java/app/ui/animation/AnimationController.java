/*
 * Declares start and stop controls for an animation.
 */
package app.ui.animation;

public interface AnimationController {
    void start();
    void stop();
}
