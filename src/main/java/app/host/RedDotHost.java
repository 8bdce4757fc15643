/*
 * Supplies the red-dot text and says whether a red dot is protected for a given
 * RedDotProtectionType.
 */
package app.host;

import com.velbeno.gifshow.plugin.impl.growth.reddot.RedDotProtectionType;

import app.factory.Readiness;

public interface RedDotHost extends Readiness {
    String getRedDotText();
    boolean isRedDotProtected(RedDotProtectionType type);
}
