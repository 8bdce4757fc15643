package app.sign;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * Multipart文件识别规则接口
 */
public interface MultipartFileMatcher {
    /**
     * 判断 RequestBody 是否匹配
     */
    boolean matches(@NotNull RequestBody requestBody);
}
