/*
 * Contract for a switchable feature: mode setting, its init task, availability and enabled checks,
 * and refresh.
 */
package app.feature.host;

import app.factory.Readiness;

import com.kwai.framework.init.InitTask;

public interface FeatureHost extends Readiness {

    void setMode(int mode, boolean defaultValue);

   InitTask getInitTask();

   boolean isAvailable();

   boolean isEnabled();

   void refresh();
}
