/*
 * Declares one shared typed key, named TAB_SHOW, for KrnPageLoadTimeReport values.
 */
package app.tab2;

import keys.TypedKey;

//公共的切换key
public interface TabShowKeys {
    TypedKey<KrnPageLoadTimeReport> tabShow = new TypedKey<>("TAB_SHOW", KrnPageLoadTimeReport.class);
}
