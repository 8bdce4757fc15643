package screen;

import app.factory.Readiness;

/**
 * The screen plugin (plugin 1281216952): tells floating pages when a configuration change made
 * the screen another kind of screen.
 */
public interface ScreenState extends Readiness {
    boolean shouldDismissOnConfigurationChange();
}
