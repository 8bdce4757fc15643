/*
 * Receives template load events. onStart and onFinish take similar values in different parameter
 * orders, and onProgress takes total and completed counts.
 */
package template.update;

public interface ReportListener {
  void onStart(boolean enableOffline, String templateId, int loadMode, long startTime, 
      String stackTrace, boolean useCache);

  void onFinish(boolean enableOffline, boolean useCache, String templateId, int loadMode, 
      long loadTime, String stackTrace);

  void onProgress(String templateId, int progress, long total, long completed);
}
