package sharebase;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.ShareHelper;

import app.share3.ShareConfiguration;
import app.share3.ShareService;
import io.reactivex.Observable;
import model.Panel;
import model.PageMetrics;
import token.ServiceHolder;

/**
 * A token share through a platform's app: the share message is copied as the token, then the
 * platform's app is opened (ShareHelper). Emits the configuration once the app was asked to open.
 */
public class ShareOperationBase extends ShareService {
    public final PageMetrics.ShareData shareData;
    public final String platform;
    public final Panel.OperationInfo element;

    public ShareOperationBase(PageMetrics.ShareData shareData, ShareConfiguration conf, String platform,
            Panel.OperationInfo element) {
        super(conf);
        this.shareData = shareData;
        this.platform = platform;
        this.element = element;
    }

    @Override
    public Observable<ShareConfiguration> buildObservable() {
        return Observable.fromCallable(() -> {
            ServiceHolder token = new ServiceHolder();
            token.mShareMessage = shareData.mShareMessage != null ? shareData.mShareMessage : shareData.mShareUrl;
            ShareHelper.shareWithToken(token);
            // ShareHelper's platforms: 1 WeChat, 3 QQ.
            ShareHelper.launchPlatformApp("qq".equals(platform) ? 3 : 1, (GifshowActivity) getConfiguration().activity);
            return getConfiguration();
        });
    }
}
