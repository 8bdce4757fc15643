/*
 * Reports one IMSDK_TCPLINK_MESSAGESEND_SUCCESS event when call runs, using the caller's sample
 * rate and the params map serialized as JSON. The sub-biz comes from the manager's context and the
 * event goes out through the Azeroth session; the EmptyResult carries no data.
 */
package im.sync.task;

import com.kwai.chat.sdk.logreport.config.LogConstants$LogEventKey;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;

import logger.EventConfig;
import logger.EventReporter;

import result.EmptyResult;

import azeroth.AzerothHolder;

import java.util.Map;
import java.util.concurrent.Callable;

public final class TcpSendSuccessLogTask implements Callable<EmptyResult> {
    public final ImSyncManager manager;
    /**
     * Passed unchanged as the sample ratio, unlike the event log tasks, which read it from
     * AppInfo.
     */
    public final float sampleRate;
    public final Map params;

    @Override
    public final EmptyResult call() {
        EventReporter.Builder builder = EventReporter.builder();
        EventConfig.Builder configBuilder = EventConfig.builder();
        configBuilder.setBiz("IMSDK");
        configBuilder.setSubBiz(ImSyncManager.getBizName(manager.context));
        configBuilder.setSampleRatio(sampleRate);
        builder.setConfig(configBuilder.build());
        // The key is fixed, so callers supply only the sample rate and params.
        builder.setKey(LogConstants$LogEventKey.IMSDK_TCPLINK_MESSAGESEND_SUCCESS.getEventKey());
        builder.setValue(GsonUtil.toJson(params));
        EventReporter event = builder.build();

        AzerothHolder.getInstance().getSession().report(event);
        return new EmptyResult();
    }

    public TcpSendSuccessLogTask(ImSyncManager manager, float sampleRate, Map params) {
        this.manager = manager;
        this.sampleRate = sampleRate;
        this.params = params;
    }
}
