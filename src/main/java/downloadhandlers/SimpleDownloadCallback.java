package downloadhandlers;

import java.io.File;

import app.toast.KsToast;
import downloadcallback.DownloadCallback;
import com.kuaishou.llmerchant.R;

/** The callback of the social holdout: a finished download is silent, only a failure is told. */
public class SimpleDownloadCallback implements DownloadCallback {
    @Override
    public void onDownloadCompleted(File file) {
    }

    @Override
    public void onDownloadFailed(Throwable error) {
        KsToast.show(R.style.toast_style_info, "下载失败");
    }
}
