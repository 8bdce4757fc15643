/*
 * Lazily created singleton plugin named "Search"; the holder class builds the one instance on the
 * first getInstance call.
 */
package search.plugin;

import plugin.PluginBase;

public final class SearchPlugin extends PluginBase {

  public static final class SearchPluginHolder {
    public static final SearchPlugin instance = new SearchPlugin();
  }

  public static SearchPlugin getInstance() {
    return SearchPluginHolder.instance;
  }

  private SearchPlugin() {
    super("Search", false);
  }
}
