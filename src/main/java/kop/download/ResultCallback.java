package kop.download;

import org.jetbrains.annotations.Nullable;

import fi.g_2;

/**
 * Receives a single g_2 entry, which may be null.
 */
public interface ResultCallback {
  void onResult(@Nullable g_2 entry);
}
