/*
 * Declares page navigation operations, mostly keyed by a page key: checking whether a page exists,
 * is visible or ready, creating its view for an activity, setting URL and title, reloading and
 * closing it, plus tab show and removal and parameter updates.
 */
package app.ui.bridge;

import android.app.Activity;
import android.view.View;

import app.factory.Readiness;

import java.util.Map;

import page.PageContainer;

public interface NavigationBridge extends Readiness {
    boolean hasPage(String key);
    boolean isPageVisible(String key);
    boolean isPageReady(String key);
    public void closePage(String key);
    public View createPageView(String key, Activity activity, PageContainer.Config config, Map<String, Object> params);
    public void removeTab(String tab);
    public void updateParams(Map params);
    public void setPageUrl(String key, String url);
    public void setPageTitle(String key, String title);
    public void reloadPage(String key);
    String getPageId(Activity activity);
    public void showTab(String tab);
    /**
     * params is varargs, so callers may pass none or several maps.
     */
    void openPage(String path, View view, Map<String, Object>... params);
}
