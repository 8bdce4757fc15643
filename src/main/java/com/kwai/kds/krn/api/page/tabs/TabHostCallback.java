package com.kwai.kds.krn.api.page.tabs;

import android.view.View;

/**
 * Calls a tab page can make on the native container that hosts the tabs, plus the callbacks it
 * receives when tabs are selected or unselected. Indexes are tab positions.
 */
public interface TabHostCallback {

    /**
     * Provides the current session id
     */
    interface SessionProvider {
        String getSessionId();
    }

    /**
     * Listener for clicks on a tab item
     */
    interface ItemClickListener {
        /**
         * view is the clicked item and index is its tab position.
         */
        void onItemClick(View view, int index);
    }

    /**
     * Set the title of the native container
     *
     * @param title The title
     */
    void setTitle(String title);

    /**
     * Add the item click listener
     *
     * @param listener Listener
     */
    void addItemClickListener(ItemClickListener listener);

    /**
     * Remove the item click listener
     *
     * @param listener Listener
     */
    void removeItemClickListener(ItemClickListener listener);

    /**
     * Callback for tab selected
     *
     * @param tabIndex       Target tab index
     * @param previousIndex  Previous tab index
     * @param currentUrl     Current Url of the page when tab is pressed
     */
    void onTabSelected(int tabIndex, int previousIndex, String currentUrl);

    /**
     * Callback for tab unselected
     *
     * @param tabIndex       Target tab index
     * @param previousIndex  Previous selected tab index
     * @param currentUrl     Current Url of the page when tab is pressed
     */
    void onTabUnselected(int tabIndex, int previousIndex, String currentUrl);

    /**
     * Set the current selected tab index
     *
     * @param index The tab index to be selected
     */
    void setSelectedIndex(int index);

    /**
     * Set the enabled state of a tab
     *
     * @param index The tab index
     * @param flag  Whether the tab is enabled
     */
    void setTabEnabled(int index, boolean flag);

    /**
     * Scroll the tab bar
     *
     * @param scroll The amount of space that the tab bar scroll by
     */
    void setScrollOffset(int scroll);

    /**
     * Load the given url
     *
     * @param url The url
     */
    void loadUrl(String url);

    /**
     * Set container config
     *
     * @param config container config
     */
    void setConfig(TabConfig config);

    /**
     * Refresh current page
     */
    void refresh();

}
