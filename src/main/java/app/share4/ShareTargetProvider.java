/*
 * Supplies an optional ShareOperation; callers must handle a null result.
 */
package app.share4;

import org.jetbrains.annotations.Nullable;

public interface ShareTargetProvider {
    @Nullable
    ShareOperation getTarget();
}
