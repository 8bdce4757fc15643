package kop.download;

import org.jetbrains.annotations.NotNull;

/**
 * 下载任务工厂
 */
public interface DownloadTaskFactory {
    /**
     * 创建下载任务
     * @param downloadRequest 下载请求参数，包含业务类型、Bundle ID、下载地址、保存路径等信息
     * @param downloadListener 下载监听器，用于监听下载的各个状态（开始、成功、失败、取消）
     * @return 创建的下载任务实例，可通过cancel()方法取消任务
     */
    @NotNull
    DownloadTask2 createTask(
        @NotNull DownloadRequest downloadRequest,
        @NotNull DownloadListener downloadListener
    );
}
