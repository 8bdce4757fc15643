/*
 * Supplies the KRN pre-request layer with host services: page durations, switch listeners,
 * preconnect, the current activity, URL checks and a request handler. Some interface methods only
 * forward to a sibling on this class, e.g. addSwitchObserver to registerSwitchListener and
 * preConnect to preconnect. sendSignalPacket copies a KrnPacket field by field into an ImPacket,
 * sends it through the signal client with the given timeout, and copies the reply back the same
 * way. Most methods first ask PatchProxy and return its value whenever it is not
 * PatchProxyResult.class.
 */
package krn;

import android.app.Activity;
import android.text.TextUtils;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.krn.prerequest.PrefetchRequest;
import com.kwai.chat.sdk.signal.SignalManager;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import bridging.PageDurationCalculator;

import imsdk.ImPacket;

import intercept.NetworkInterceptResult;

import kds.network.ExpConfig;

import krnapi.PreRequestHost;

import krnconfig.KrnPreRequestConfig;

import krnpacket.KrnPacket;

import krnprerequest.PreRequestProcessor;

import krnresult.PreRequestResult;

import krnroute.RouteUrlHelper;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * KRN预请求宿主实现类：实现PreRequestHost接口，提供KRN预请求相关能力
 * 包含：预请求处理器、URL校验、预连接、开关配置监听、IM数据包收发
 */
public class KrnPreRequestHost implements PreRequestHost, KrnPreRequestConfig {

    // KRN预请求配置（KrnInitConfig.getKrnPreRequestConfig）：页面时长、开关监听、当前Activity、预连接
    @Override
    public PageDurationCalculator getDurationCalculator() {
        // Plain subtraction, e.g. start 100 and end 350 give 250; an end before the start gives a
        // negative value.
        return (startTime, endTime) -> endTime - startTime;
    }

    @Override
    public <T> void addSwitchObserver(String key, ExpConfig.ExpConfigContext context, Type type, T defaultValue) {
        // Both interface entry points share one registration path, including its PatchProxy check.
        registerSwitchListener(key, context, type, defaultValue);
    }

    // 请求不走长连接，按原结果继续
    @Override
    public NetworkInterceptResult interceptRequest(Request request, Interceptor.Chain chain, int preCoreStage, NetworkInterceptResult result) {
        // The incoming result is returned unchanged; request, chain and preCoreStage are not read.
        return result;
    }

    @Override
    public void preConnect(String name, ArrayList<String> hosts) {
        // Same forwarding pattern: the hosts list goes to preconnect, which must not receive null.
        preconnect(name, hosts);
    }

    // 获取KRN预请求处理器
    @Override
    public PreRequestProcessor<PrefetchRequest, PreRequestResult> getPreRequestHandler() {
        // A new PreRequestHandler is built on every call unless PatchProxy supplies one.
        Object proxyResult = PatchProxy.apply(this, KrnPreRequestHost.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (PreRequestProcessor<PrefetchRequest, PreRequestResult>) proxyResult;
        }
        return new PreRequestHandler();
    }

    // 获取当前Activity
    @Override
    public Activity getCurrentActivity() {
        Object proxyResult = PatchProxy.apply(this, KrnPreRequestHost.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return (Activity) proxyResult;
        }
        // Read fresh from ActivityContext on each call rather than kept here.
        return ActivityContext.getInstance().getCurrentActivity();
    }

    // 校验URL能否解析出已知的RouteType
    @Override
    public boolean isSupportedUrl(String url) {
        Object proxyResult = PatchProxy.applyOneRefs(url, this, KrnPreRequestHost.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        Map<String, String> urlMap = RouteUrlHelper.urlMap;
        // RouteUrlHelper has its own PatchProxy entry, queried with a null receiver before the
        // parsing below.
        Object helperResult = PatchProxy.applyOneRefs(url, null, RouteUrlHelper.class, "4");
        if (helperResult != PatchProxyResult.class) {
            return ((Boolean) helperResult).booleanValue();
        }
        boolean supported = false;
        if (!TextUtils.isEmpty(url)) {
            // A null or empty url gives false; otherwise the url counts only when the route name
            // parsed from it is known to RouteType.nameOf.
            supported = RouteType.nameOf(RouteUrlHelper.parseRouteName(url)) != null;
        }
        return supported;
    }

    // 预连接给定的地址列表
    @Override
    public void preconnect(String name, ArrayList<String> urls) {
        if (PatchProxy.applyVoidTwoRefs(name, urls, this, KrnPreRequestHost.class, "3")) {
            return;
        }
        // urls must not be null. name is not used, and the addresses go on as an array under
        // the fixed tag "krnPreconnect".
        Aegon.preconnect("krnPreconnect", urls.toArray(new String[0]));
    }

    // 注册开关配置监听
    @Override
    public <T> void registerSwitchListener(String switchKey, ExpConfig.ExpConfigContext expConfigContext, Type type, T defaultSwitchValue) {
        if (PatchProxy.applyVoidFourRefs(switchKey, expConfigContext, type, defaultSwitchValue, this, KrnPreRequestHost.class, "5")) {
            return;
        }
        // Each call wraps the context, value type and default in a new SwitchConfigListener for
        // this key.
        SwitchConfigManager.getInstance().addListener(switchKey, new SwitchConfigListener(expConfigContext, type, defaultSwitchValue));
    }

    // 将数据包转换为IM数据包发送，并把返回的IM数据包转换回来
    @Override
    public KrnPacket sendSignalPacket(Request request, Interceptor.Chain chain, int timeout, KrnPacket packet) {
        // This first PatchProxy path is tried only when isSupport reports support for this class.
        if (PatchProxy.isSupport(KrnPreRequestHost.class)) {
            Object proxyResult = PatchProxy.applyFourRefs(request, chain, Integer.valueOf(timeout), packet, this, KrnPreRequestHost.class, "6");
            if (proxyResult != PatchProxyResult.class) {
                return (KrnPacket) proxyResult;
            }
        }
        // The KrnPacket-to-ImPacket conversion has its own PatchProxy entry; without one, a null
        // packet yields null and nothing is sent.
        Object convertResult = PatchProxy.applyOneRefs(packet, this, KrnPreRequestHost.class, "7");
        KrnPacket resultPacket = null;
        ImPacket imPacket;
        if (convertResult != PatchProxyResult.class) {
            imPacket = (ImPacket) convertResult;
        } else if (packet == null) {
            imPacket = null;
        } else {
            // Field-by-field copy; a field added to KrnPacket needs a line here and in the reverse
            // copy below, or it is lost in transit.
            imPacket = new ImPacket();
            imPacket.setUid(packet.getUid());
            imPacket.setCommand(packet.command);
            imPacket.setSeqId(packet.seqId);
            imPacket.setVersion(packet.version);
            imPacket.setData(packet.data);
            imPacket.setErrorCode(packet.errorCode);
            imPacket.messageId = packet.messageId;
            imPacket.setAppId(packet.appId);
            imPacket.setSubBizId(packet.subBiz);
            imPacket.setErrorMessage(packet.errorMsg);
            imPacket.setKpn(packet.kpn);
            imPacket.setClientSeqId(packet.clientSeqId);
            imPacket.setTimestamp(packet.timestamp);
            imPacket.setTraceContext(packet.traceId);
            imPacket.setCacheKey(packet.cacheKey);
            imPacket.setInstanceId(packet.instanceId);
            imPacket.setExtra(packet.extra);
        }
        if (imPacket == null) {
            return null;
        }

        // The reply passes through its own PatchProxy entry before being converted back.
        ImPacket response = SignalManager.getInstance().getClient().sendPacket(imPacket, timeout);
        Object restoreResult = PatchProxy.applyOneRefs(response, this, KrnPreRequestHost.class, "8");
        if (restoreResult != PatchProxyResult.class) {
            resultPacket = (KrnPacket) restoreResult;
        } else if (response != null) {
            resultPacket = new KrnPacket();
            resultPacket.setUid(response.getUid());
            resultPacket.setCommand(response.getCommand());
            resultPacket.seqId = response.getSeqId();
            resultPacket.version = response.version;
            resultPacket.data = response.getData();
            resultPacket.errorCode = response.getErrorCode();
            resultPacket.messageId = response.getMessageId();
            resultPacket.appId = response.getAppId();
            resultPacket.subBiz = response.getSubBizId();
            resultPacket.errorMsg = response.getErrorMessage();
            resultPacket.kpn = response.getKpn();
            resultPacket.clientSeqId = response.getClientSeqId();
            resultPacket.timestamp = response.getTimestamp();
            resultPacket.traceId = response.getTraceContext();
            resultPacket.cacheKey = response.getCacheKey();
            resultPacket.instanceId = response.getInstanceId();
            resultPacket.extra = response.getExtra();
        }
        return resultPacket;
    }
}
