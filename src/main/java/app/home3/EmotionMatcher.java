/*
 * Declares checks that match keywords against a threshold, or a label with three values, each with
 * an optional tag, and return a boolean.
 */
package app.home3;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EmotionMatcher extends Readiness {

    public boolean matchEmotion(@NotNull String keywords, float threshold, @Nullable String tag);

    public boolean matchEmotionBox(@NotNull String label, float a, float b, float c, @Nullable String tag);
}
