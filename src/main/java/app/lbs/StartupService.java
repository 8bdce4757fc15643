/*
 * Extends Readiness with two InitModule accessors, one for startup and one for launch.
 */
package app.lbs;

import app.factory.Readiness;

import com.kwai.framework.init.InitModule;

public interface StartupService extends Readiness {
    InitModule getStartupConfig();
    InitModule getLaunchConfig();
}
