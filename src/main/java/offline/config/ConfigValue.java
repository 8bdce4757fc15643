package offline.config;

import org.jetbrains.annotations.NotNull;

/**
 * Config object that takes over values from another parsed instance.
 */
public interface ConfigValue<T extends ConfigValue<T>> {
    /**
     * Takes the full initial state, while updateFrom may take only part of a later instance.
     */
    void initFrom(@NotNull T other);

    void updateFrom(@NotNull T other);
}
