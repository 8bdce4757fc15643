package app.sign;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 签名跳过规则接口
 */
public interface SigningSkipFilter {

    /**
     * 需跳过的请求参数key名
     */
    @NotNull
    Set<String> getSkipKeys();

    /**
     * 需跳过__NS_sig3的请求路径 - 包含在此列表中才跳过
     */
    @NotNull
    Set<String> getSkipPaths();
}
