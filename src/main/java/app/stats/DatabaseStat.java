/*
 * Abstract read-only set of four database counters, created only through create, which builds the
 * default implementation unless a patch supplies one.
 */
package app.stats;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public abstract class DatabaseStat {
  public abstract int getTotalCount();
  public abstract int getFailCount();
  public abstract int getCacheSize();
  public abstract int getMaxSize();
  public static DatabaseStat create(
      int totalCount,
      int failCount,
      int cacheSize,
      int maxSize) {
    // Robust hotfix hook: an installed patch may supply the instance.
    if (PatchProxy.isSupport(DatabaseStat.class)) {
      Object result = PatchProxy.applyFourRefs(totalCount, failCount, cacheSize, maxSize, null, DatabaseStat.class, "1");
      if (result != PatchProxyResult.class) {
        return (DatabaseStat) result;
      }
    }
    // The four counters reach the implementation in the same order as the parameters.
    return new DatabaseStatImpl(totalCount, failCount, cacheSize, maxSize);
  }
}
