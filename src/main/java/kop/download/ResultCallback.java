package kop.download;

import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;

/**
 * Receives a single JsonElement entry, which may be null.
 */
public interface ResultCallback {
  void onResult(@Nullable JsonElement entry);
}
