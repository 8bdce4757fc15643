/*
 * Builds one IMSDK event and reports it through the Azeroth session when call runs. The config
 * carries the biz name derived from the manager's context and the caller's sample rate; the key
 * comes from the caller and the value is the params map as JSON. The returned EmptyResult carries
 * no data.
 */
package im.sync.task;

import com.kwai.chat.sdk.logreport.utils.GsonUtil;

import logger.EventConfig;
import logger.EventReporter;

import result.EmptyResult;

import azeroth.AzerothHolder;

import java.util.Map;
import java.util.concurrent.Callable;

public final class GalnoRenReportTask implements Callable<EmptyResult> {
    public final ImSyncManager manager;
    /**
     * Used unchanged as the sample ratio; no range check is done here.
     */
    public final float sampleRate;
    public final String eventKey;
    public final Map params;

    @Override
    public final EmptyResult call() {
        EventReporter.Builder builder = EventReporter.builder();
        EventConfig.Builder configBuilder = EventConfig.builder();
        configBuilder.setBiz("IMSDK");
        configBuilder.setSubBiz(ImSyncManager.getBizName(manager.context));
        configBuilder.setSampleRatio(sampleRate);
        builder.setConfig(configBuilder.build());
        builder.setKey(eventKey);
        builder.setValue(GsonUtil.toJson(params));
        EventReporter event = builder.build();

        AzerothHolder.getInstance().getSession().report(event);
        return new EmptyResult();
    }

    public GalnoRenReportTask(ImSyncManager manager, float sampleRate, String eventKey, Map params) {
        this.manager = manager;
        this.sampleRate = sampleRate;
        this.eventKey = eventKey;
        this.params = params;
    }
}
