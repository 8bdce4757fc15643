/*
 * Reads whether the detailed QoS JSON is enabled: a PatchProxy result wins when given, otherwise
 * the videoQosJsonDetail switch decides, defaulting to true.
 */
package app.zendevex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * 获取配置类
 * 
 */
public final class VideoQosConfig {
    /**
     * 是否使用JSON详细版本的播放质量数据
     */
    public static boolean isVideoQosJsonDetailEnabled() {
        Object proxyResult = PatchProxy.apply(null, VideoQosConfig.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }
        return SwitchConfigManager.getInstance().getBooleanValue("videoQosJsonDetail", true);

    }
}
