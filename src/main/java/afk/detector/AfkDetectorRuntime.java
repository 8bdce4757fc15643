/*
 * Readiness extension that adds one flag telling whether AFK is enabled.
 */
package afk.detector;

import app.factory.Readiness;

public interface AfkDetectorRuntime extends Readiness {

    boolean isAfkEnabled();

}
