package ksk.loader;

import org.jetbrains.annotations.NotNull;

/**
 * Configuration provider for KSK.
 */
public interface KskConfigProvider {
  /**
   * Implementations must return a non-null config.
   */
  @NotNull
  KskConfig getConfig();
}
