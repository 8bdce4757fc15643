/*
 * Reports whether sharing was cancelled and whether it is ready.
 */
package share.core;

/**
 * 分享状态查询接口
 */
public interface ShareStateChecker {

  boolean isCancelled();

  boolean isReady();
}
