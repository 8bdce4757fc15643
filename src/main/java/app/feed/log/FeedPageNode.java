/*
 * Extends PageNode with per-page state: a cache, component, parent link, index, flags, tag and
 * extras maps, and LRU caches of string lists, nested JSON maps and objects. It also listens to a
 * PageNodeManager and clears a removed node's owner when notified.
 */
package app.feed.log;

import android.content.ComponentName;
import android.util.LruCache;

import com.google.common.collect.ImmutableList;
import com.kwai.robust.PatchProxy;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.player.callback.PageListener;
import page.RequestHolder;

public class FeedPageNode extends PageNode implements PageNodeManager.Listener {

  public PageNodeCache pageInfo;

  public ComponentName component;

  public int count;

  public PageNode parent;

  public int index;

  public Long timestamp;

  public boolean locked;

  public boolean enabled;

  public boolean attached;


  /**
   * 生成新的节点
   */
  protected FeedPageNode() {
    // Passes null for all four base-class arguments; the fields declared here start at Java
    // defaults.
    super(null, null, null, null);
  }

  
  @Override
  public void onNodeRemoved(PageNode node) {
      if (PatchProxy.applyVoidOneRefs(node, this, FeedPageNode.class, "26")) {
          return;
      }

      // Clears the removed node's owner reference so it no longer points at its former owner.
      node.owner = null;
  }

  public int getIndex() {
    return index;
  }

  public PageNode getParent() {
    return parent;
  }

  public HashMap<String, Object> extras;

  public PageNodeManager dispatcher;



  public boolean dirty;

  public boolean reported;

  /**
   * A concurrent map, unlike the plain HashMaps here, so it can be read and written across
   * threads.
   */
  public ConcurrentHashMap<String, String> tagMap;

  public RequestHolder requestHolder;


  /**
   * 记录String列表，非线程安全
   */
  public HashMap<String, ImmutableList<String>> stringListMap;

  public HashMap<String, ImmutableList<com.google.common.collect.ImmutableMap<String, com.google.gson.JsonElement>>> nestedMap;

  public PageListener listener;

  public LogSender sender;

  public LruCache<String, ImmutableList<com.google.common.collect.ImmutableMap<String, com.google.gson.JsonElement>>> nestedCache;

  public LruCache<String, ImmutableList<String>> stringListCache;

  public LruCache<String, Object> objectCache;


}
