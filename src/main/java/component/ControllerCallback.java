/*
 * Readiness-aware contract for hiding a control and asking whether it is visible at a position.
 */
package component;

import app.factory.Readiness;

public interface ControllerCallback extends Readiness {
    void hide();

    boolean isVisibleAt(int position);
}
