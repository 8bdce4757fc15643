package zenlator;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Domain config callback
 */
@Metadata
public interface ZenlaTorListener {

  /**
   * 切换地址
   *
   * @param originalHost 原始请求的地址
   * @param url          请求的具体参数，用于进行特殊的地址替换
   */
  @Nullable
  String resolveHost(@Nullable String originalHost, @Nullable String url);

  /**
   * 地址已经切换。
   *
   * @param originalHost 原始请求的地址
   * @param realHost     真实请求的地址
   * @param cacheHit     是否从本地缓存匹配到地址
   * @param errorMsg     获取机房失败的具体原因
   * @param retryCount   重试次数
   * @param maxRetry     最大重试次数限制
   * @param throwable    异常
   */
  void onHostSwitched(@Nullable String originalHost, @NotNull String realHost,
                      boolean cacheHit,
                      @Nullable String errorMsg, int retryCount, int maxRetry,
                      @Nullable Exception throwable);
}
