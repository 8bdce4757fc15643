package share.core;

/**
 * 定义分享执行动作的函数接口
 */
public interface ShareAction {

  /**
   * 执行分享动作
   */
  void run();
}
