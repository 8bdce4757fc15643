package app.sign;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * 由客户端判断 sig 签名是否需要包含 body。
 */
public interface JsonBodyValidator {

    /**
     * @param request 请求
     * @return false 时 body 不参与签名。
     */
    boolean shouldValidate(@NotNull Request request);
}
