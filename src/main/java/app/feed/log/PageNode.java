package app.feed.log;

/**
 * A page in the log's page tree: its name, parameters and identity, and the node that holds it
 * (cleared when the holder drops it).
 */
public class PageNode {

  public String pageName;

  public String pageParams;

  public String identity;

  public PageNode owner;

  public PageNode(String pageName, String pageParams, String identity, PageNode owner) {
    this.pageName = pageName;
    this.pageParams = pageParams;
    this.identity = identity;
    this.owner = owner;
  }
}
