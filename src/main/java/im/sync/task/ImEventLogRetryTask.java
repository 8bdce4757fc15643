/*
 * Reports one IMSDK event when call runs, with a caller-given key, the params map as JSON and the
 * app-wide sample ratio from AppInfo. Its body matches ImEventLogTask: the sub-biz comes from
 * getBizName on the manager's context and the event goes out through the Azeroth session.
 */
package im.sync.task;

import com.kwai.chat.sdk.logreport.utils.GsonUtil;

import config.AppInfo;

import logger.EventConfig;
import logger.EventReporter;

import result.EmptyResult;

import azeroth.AzerothHolder;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ImEventLogRetryTask implements Callable<EmptyResult> {
    public final ImSyncManager manager;
    public final String eventKey;
    public final Map params;

    @Override
    public final EmptyResult call() {
        EventReporter.Builder builder = EventReporter.builder();
        EventConfig.Builder configBuilder = EventConfig.builder();
        configBuilder.setBiz("IMSDK");
        configBuilder.setSubBiz(ImSyncManager.getBizName(manager.context));
        // Read at call time rather than at construction, so it reflects AppInfo as it is when the
        // task runs.
        configBuilder.setSampleRatio(AppInfo.getInstance(manager.context).getSampleRatio());
        builder.setConfig(configBuilder.build());
        builder.setKey(eventKey);
        builder.setValue(GsonUtil.toJson(params));
        EventReporter event = builder.build();

        AzerothHolder.getInstance().getSession().report(event);
        return new EmptyResult();
    }

    public ImEventLogRetryTask(ImSyncManager manager, String eventKey, Map params) {
        this.manager = manager;
        this.eventKey = eventKey;
        this.params = params;
    }
}
