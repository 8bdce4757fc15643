/*
 * Supplies the non-null user state that KPopContextHolder copies into KPopRuleKit.
 */
package bubble;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;

public interface KPopContextProvider extends Readiness {

    @NotNull
    KPopUserState getContextState();

}
