/*
 * Static report calls for template load start, finish and progress. Every body is empty, so no
 * listener is called and nothing is recorded.
 */
package template.update;

public final class ReportEvents {
  public static void reportStart(ReportListener listener, String templateId, int loadMode, 
      long startTime, long enableTime) {

  }

  public static void reportFinish(ReportListener listener, boolean enableOffline, String templateId, 
      int loadMode, long loadTime, String stackTrace, boolean useCache) {

  }

  public static void reportProgress(ReportListener listener, boolean enableOffline, boolean useCache, 
      String templateId, int progress, long total, String stackTrace) {

  }
}
