/*
 * Immutable holder of four int counters with value equality. equals and hashCode both go through
 * the four in the same order, and equals accepts any DatabaseStat through its getters.
 */
package app.stats;

/** The value class behind DatabaseStat: equal when the four counters are. */
final class DatabaseStatImpl extends DatabaseStat {
  private final int totalCount;
  private final int failCount;
  private final int cacheSize;
  private final int maxSize;

  DatabaseStatImpl(int totalCount, int failCount, int cacheSize, int maxSize) {
    this.totalCount = totalCount;
    this.failCount = failCount;
    this.cacheSize = cacheSize;
    this.maxSize = maxSize;
  }
  @Override
  public int getTotalCount() {
    return totalCount;
  }
  @Override
  public int getFailCount() {
    return failCount;
  }
  @Override
  public int getCacheSize() {
    return cacheSize;
  }
  @Override
  public int getMaxSize() {
    return maxSize;
  }
  public String toString() {
    return "DatabaseStat{totalCount=" + totalCount + ", failCount=" + failCount + ", cacheSize=" + cacheSize
        + ", maxSize=" + maxSize + "}";
  }
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DatabaseStat) {
      DatabaseStat that = (DatabaseStat) o;
      return totalCount == that.getTotalCount() && failCount == that.getFailCount()
          && cacheSize == that.getCacheSize() && maxSize == that.getMaxSize();
    }
    return false;
  }
  public int hashCode() {
    // Folds in each counter in turn: multiply by 1000003, then XOR the next one, with int overflow
    // wrapping. The order matters, so swapping totalCount and failCount generally changes the
    // hash.
    int h = 1;
    h = h * 1000003 ^ totalCount;
    h = h * 1000003 ^ failCount;
    h = h * 1000003 ^ cacheSize;
    return h * 1000003 ^ maxSize;
  }
}
