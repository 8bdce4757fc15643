package app.share.forward;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util3.ResUtil;

import kotlin.jvm.functions.Function0;

/** Makes WechatForward's WeChat API once: created for the app's WeChat id and registered with it. */
final class AnalyticsHub implements Function0<IWXAPI> {
    static final AnalyticsHub INSTANCE = new AnalyticsHub();

    @Override
    public IWXAPI invoke() {
        String appId = WechatForward.Companion.INSTANCE.getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(ResUtil.getAppContext(), appId, true);
        api.registerApp(appId);
        return api;
    }
}
