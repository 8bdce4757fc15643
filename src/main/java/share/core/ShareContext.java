package share.core;

import java.util.List;

/**
 * 分享相关属性的上下文配置
 */
public interface ShareContext {

  boolean isEnabled();

  boolean isVisible();

  boolean isLocal();

  /**
   * May be null; the ShareDefaults fallbacks for tags and images return null.
   */
  List<String> getTags();

  List<String> getImages();

  int getMaxCount();

  /**
   * 特定属性查询方法
   *
   * @param key 需要获取内容的键名
   * @return 属性所对应的值
   */
  String resolve(String key);

  /**
   * 设置分享的标签
   *
   * @param text 标签值
   */
  void setTag(String text);
}
