/*
 * Adds access to the framework's InitConfig on top of Readiness.
 */
package fk0;

import app.factory.Readiness;

public interface FrameworkInitApi extends Readiness {
  com.kwai.framework.init.InitConfig getInitConfig();
}
