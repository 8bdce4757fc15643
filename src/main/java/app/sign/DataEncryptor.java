/*
 * Declares the digest and signing operations the signers call for the body, parameters, token and
 * path; signToken is the only one that may return null.
 */
package app.sign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 签名数据加密规则接口
 */
public interface DataEncryptor {

    // 公开加密方法（供外部调用）
    @NotNull
    String encryptBody(@NotNull byte[] bytes);
    @NotNull
    String signDigest(@NotNull String input);
    @Nullable
    String signToken(@NotNull String sigValue, @Nullable String token);
    @NotNull
    String computePathSig(@NotNull String sig0, @NotNull String path);
    @NotNull
    String computeSig(@NotNull String input, @NotNull String urlPath);
}
