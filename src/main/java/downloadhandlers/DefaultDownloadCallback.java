package downloadhandlers;

import java.io.File;

import app.toast.KsToast;
import downloadcallback.DownloadCallback;

/** Tells the user where the download went, or that it failed. */
public class DefaultDownloadCallback implements DownloadCallback {
    @Override
    public void onDownloadCompleted(File file) {
        KsToast.show(2131821820, "已保存到相册");
    }

    @Override
    public void onDownloadFailed(Throwable error) {
        KsToast.show(2131821820, "下载失败");
    }
}
