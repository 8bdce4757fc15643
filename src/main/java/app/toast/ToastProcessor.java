package app.toast;

import androidx.annotation.NonNull;

/**
 * Must return a non-null builder. ToastRequest gives the initial builder and applies any changes
 * to it.
 */
public interface ToastProcessor {

    /**
     * @param request 代理请求，可修改请求组装后返回最终生成结果
     * @return toast 构建器
     */
    @NonNull
    KsToast.Builder process(@NonNull ToastRequest request);

    /**
     *
     * 代理请求
     */
    interface ToastRequest {

        /**
         * @return 初始化的请求
         */
        @NonNull
        KsToast.Builder request();

        /**
         * @param builder 修改的请求
         * @return 修改后的请求
         */
        @NonNull
        KsToast.Builder apply(@NonNull KsToast.Builder builder);
    }
}
