/*
 * A process-wide singleton whose three methods all lock on it, so every thread sees the same map.
 */
package pageregistry;

import android.util.SparseArray;

import krnpage.KrnPageView;

/**
 * The KRN pages that give native views, by page id.
 */
public final class ViewRegistry {
  public static final ViewRegistry INSTANCE = new ViewRegistry();

  private final SparseArray<KrnPageView> pages = new SparseArray<>();

  private ViewRegistry() {
  }

  /**
   * A second register for the same id replaces the earlier page.
   */
  public synchronized void register(int pageId, KrnPageView page) {
    pages.put(pageId, page);
  }

  public synchronized void unregister(int pageId) {
    pages.remove(pageId);
  }

  /**
   * Returns null when no page is registered for the id.
   */
  public synchronized KrnPageView findPage(int pageId) {
    return pages.get(pageId);
  }
}
