package shareplatform;

import com.velbeno.gifshow.share.factory.OperationFactory;

import app.share3.ShareConfiguration;
import model.PageMetrics;
import sharebase.ShareOperationBase;

/** A token share through the WeChat app (as share.platform.QqShare is through QQ). */
public final class WechatShare extends ShareOperationBase {
    public WechatShare(PageMetrics.ShareData shareData, ShareConfiguration configuration) {
        super(shareData, configuration, "wechat", OperationFactory.create("", configuration));
    }
}
