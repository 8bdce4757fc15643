package app.im.listener;

import java.util.List;

import app.im.item.ItemGroup;
import listitem.ListItem;

/**
 * 消息分页监听器
 */
public interface ListLoadListener {

  /**
   * 返回当前最新的消息列表
   *
   * @param what       handler消息对应的what字段
   * @param messages   返回最新的消息列表
   */
  void onListLoaded(int what, @androidx.annotation.NonNull List<ListItem> messages);

  /**
   * 返回指定会话最新的消息列表
   *
   * @param what          handler消息对应的what字段
   * @param messageGroups 返回发生变化的消息集合
   */
  void onListChanged(int what, @androidx.annotation.NonNull List<ItemGroup> messageGroups);
}
