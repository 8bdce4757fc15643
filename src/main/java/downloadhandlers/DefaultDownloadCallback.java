package downloadhandlers;

import java.io.File;

import app.toast.KsToast;
import downloadcallback.DownloadCallback;
import com.kuaishou.llmerchant.R;

/** Tells the user where the download went, or that it failed. */
public class DefaultDownloadCallback implements DownloadCallback {
    @Override
    public void onDownloadCompleted(File file) {
        KsToast.show(R.style.toast_style_info, "已保存到相册");
    }

    @Override
    public void onDownloadFailed(Throwable error) {
        KsToast.show(R.style.toast_style_info, "下载失败");
    }
}
