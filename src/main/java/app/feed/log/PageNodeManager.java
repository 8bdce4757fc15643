package app.feed.log;

/**
 * Keeps the log's page nodes; a Listener is told when a node is removed.
 */
public interface PageNodeManager {

  interface Listener {
    void onNodeRemoved(PageNode node);
  }
}
