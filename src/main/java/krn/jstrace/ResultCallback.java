/*
 * Receives a success flag and an optional message from tracing operations.
 */
package krn.jstrace;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
   void onResult(boolean success, @Nullable String message);
}
