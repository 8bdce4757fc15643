/*
 * Extends Readiness with a single accessor for an InitModule config.
 */
package app.lbs;

import app.factory.Readiness;

import com.kwai.framework.init.InitModule;

public interface ConfigService extends Readiness {

    InitModule getConfig();
}
