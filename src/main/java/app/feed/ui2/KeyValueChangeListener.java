package app.feed.ui2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.factory.Readiness;

/**
 * Listens for key-value property changes
 */
public interface KeyValueChangeListener extends Readiness {

    /**
     * Called when key-value pair is changed
     *
     * @param key      key
     * @param newValue new value
     */
    void onKeyValueChanged(@NotNull String key, @Nullable String newValue);
}
