/*
 * Declares page bookkeeping: preloading and unregistering pages by key, attaching a tracker cache,
 * and saving, restoring and flushing page state.
 */
package app.ui.bridge;

import app.factory.Readiness;

import java.util.List;
import java.util.Map;

public interface PageStateBridge extends Readiness {
    void preloadPages(List<String> keys);
    void unregisterPage(String key);
    void registerPageListener(String key, tracker.PageTrackerCache cache);
    void restoreState(Map<String, Map<String, Object>> stateMap);
    void flush();
    void saveState();
}
