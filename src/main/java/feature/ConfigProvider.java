/*
 * Supplies a home tab item, annotated never null, alongside the inherited readiness check.
 */
package feature;

import org.jetbrains.annotations.NotNull;

import app.factory.Readiness;
import app.home3.HomeTabItem;

public interface ConfigProvider extends Readiness {
   @NotNull
   HomeTabItem getConfig();
}
