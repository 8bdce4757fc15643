/*
 * Abstracts a keyed cache entry that holds timestamps, can be flushed and reports to a listener.
 */
package app.cache.source;

import java.util.List;

import listener.CacheListener;

public interface CacheEntry {

  String getKey();

  List<Long> getTimestamps();

  long getTimestamp();

  void flush();

  void setListener(CacheListener listener);
}
