package app.dependencies;

import org.jetbrains.annotations.NotNull;

/**
 * A named provider with an enabled state. getKpn is declared non-null.
 */
@kotlin.Metadata
public interface ConfigProvider {
    @NotNull
    String getKpn();

    boolean isEnabled();
}
