/*
 * Holds a page's nodes by id, an immutable list snapshot of them and a small LRU of recent nodes.
 */
package app.feed.log;

import android.util.LruCache;

import com.google.common.collect.ImmutableList;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.common.collect.Iterables;

public class PageNodeCache {

  public int capacity;

  /**
   * Insertion-ordered, so iteration follows the order in which nodes were added.
   */
  public LinkedHashMap<Integer, FeedPageNode> nodesById;

  /**
   * A volatile immutable list, so readers see a whole snapshot without locking. It starts empty,
   * so getFirstNode returns null until a list is published.
   */
  public volatile ImmutableList<FeedPageNode> nodeList;

  @androidx.annotation.NonNull
  public List<FeedPageNode> getNodeList() {
    return nodeList;
  }

  public LruCache<Integer, FeedPageNode> recentNodes;

  public FeedPageNode getFirstNode() {
    Object result = PatchProxy.apply(this, PageNodeCache.class, "9");
    if (result != PatchProxyResult.class) {
        return (FeedPageNode) result;
    }
    return Iterables.getFirst(nodeList, null);
  }

  public PageNodeCache(int capacity) {
    if (PatchProxy.applyVoidInt(PageNodeCache.class, "1", this, capacity)) {
      return;
    }
    this.nodesById = new LinkedHashMap<>();
    this.nodeList = ImmutableList.of();
    // The recent-node cache holds 30 entries regardless of the capacity passed in.
    this.recentNodes = new LruCache<>(30);
    this.capacity = capacity;
  }
}
