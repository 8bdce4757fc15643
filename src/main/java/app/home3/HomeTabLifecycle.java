/*
 * Combines Readiness with LifecycleCallbacks and adds no members of its own.
 */
package app.home3;

import app.factory.Readiness;
import app.lifecycle.LifecycleCallbacks;

public interface HomeTabLifecycle extends Readiness, LifecycleCallbacks {
}
