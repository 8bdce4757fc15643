/*
 * Collects playback session details through the PlayerLogger setters and reports a video QoS stat
 * event built from them. logQosResult picks the detailed or brief JSON from the player's result
 * according to a switch. uploadVideoQos copies the current fields and that JSON into a
 * VideoQosStatEvent when sampling is switched on. QosUploadTask then completes the event on a
 * background thread with board, SoC and battery data and hands it to AnalyticsReporter.
 */
package app.zendevex;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.async.AsyncThreadFactory;
import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import app.feed.log.AnalyticsReporter;

import battery.BatteryMonitor;

import env.AppEnvironment;

import logging.LogManager;

import org.jetbrains.annotations.NotNull;

import util.StringUtils;

public class PlayerLoggerImpl implements PlayerLogger {
    /**
     * volatile makes each setter's write visible to a thread that later calls uploadVideoQos; the
     * fields are read one at a time, not as a set.
     */
    public volatile int mediaType;
    public volatile String resourceId;
    public volatile String sessionUuid;
    public volatile long duration;
    public volatile boolean lastRetryPlay;
    /**
     * Static, so the SoC name found by one upload task is reused by every later task in the
     * process.
     */
    public static volatile String socName;

    @Override
    public void setLastRetryPlay() {
        lastRetryPlay = true;
    }

    /**
     * 根据配置选择上报详细版或简略版的 json
     */
    public void logQosResult(KwaiPlayerResultQos qos) {
        if (PatchProxy.applyVoidOneRefs(qos, this, PlayerLoggerImpl.class, "1")) {
            return;
        }
        // A null result is logged and dropped before any switch is read.
        if (qos == null) {
            LogManager.getInstance().info("PlayerLoggerImpl", "qos is null, do nothing");
            return;
        }
        // A PatchProxy result, when given, decides detail; otherwise the jsonDetailForQosStatEvent
        // switch does, defaulting to true, so the detailed JSON is sent unless the switch says
        // false.
        Object proxyResult = PatchProxy.apply(null, VideoQosConfig.class, "2");
        boolean detail = proxyResult != PatchProxyResult.class ? (Boolean) proxyResult
                : SwitchConfigManager.getInstance().getBooleanValue("jsonDetailForQosStatEvent", true);
        if (detail) {
            uploadVideoQos(qos.videoStatJson);
        } else {
            uploadVideoQos(qos.briefVideoStatJson);
        }
    }

    /**
     * 视频播放质量数据上报
     *
     * @param json 播放质量数据
     */
    public void uploadVideoQos(String json) {
        if (PatchProxy.applyVoidOneRefs(json, this, PlayerLoggerImpl.class, "2")) {
            return;
        }
        // Sampling is off by default: unless VideoQosStatEventSampling is true, nothing is built
        // or sent.
        boolean samplingTrigger = SwitchConfigManager.getInstance().getBooleanValue("VideoQosStatEventSampling", false);
        if (!samplingTrigger) {
            return;
        }
        LogManager.getInstance().info("PlayerLoggerImpl", "upload " + this);
        ClientStat.VideoQosStatEvent videoQosStatEvent = new ClientStat.VideoQosStatEvent();
        videoQosStatEvent.mediaType = mediaType;
        videoQosStatEvent.resourceId = StringUtils.nullToEmpty(resourceId);
        videoQosStatEvent.sessionUuid = StringUtils.nullToEmpty(sessionUuid);
        videoQosStatEvent.urlPackage = new ClientEvent.UrlPackage();
        videoQosStatEvent.duration = duration;
        videoQosStatEvent.isLastRetryPlay = lastRetryPlay;
        videoQosStatEvent.videoQosJson = json;
        // Values are copied into the event here on the caller's thread, so setter calls after this
        // point do not change the event already handed to AsyncThreadFactory.
        AsyncThreadFactory.execute(new QosUploadTask(videoQosStatEvent));
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    @Override
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void setResourceId(@NotNull String resourceId) {
        this.resourceId = resourceId;
    }

    public static class QosUploadTask implements Runnable {
        public ClientStat.VideoQosStatEvent event;

        public QosUploadTask(ClientStat.VideoQosStatEvent event) {
            if (PatchProxy.applyVoidOneRefs(event, this, QosUploadTask.class, "1")) {
                return;
            }
            this.event = event;
        }

        @Override
        public void run() {
            if (PatchProxy.applyVoid(this, QosUploadTask.class, "2")) {
                return;
            }
            this.event.boardPlatform = SystemUtil.getBoardPlatform();
            // socName is filled only while null; once set, later tasks skip this block. If
            // getContext throws, it stays null and the next task tries again.
            if (socName == null) {
                try {
                    AppEnvironment.getInstance().getContext();
                    socName = "UNKNOWN";
                } catch (Exception e) {
                }
            }
            this.event.socName = StringUtils.nullToEmpty(socName);
            LogManager.getInstance().info("PlayerLoggerImpl", "qos sessionUuid " + event.sessionUuid + " resourceId " + event.resourceId);
            // BatteryMonitor is initialised with the app context before its level, temperature and
            // charging state are read.
            BatteryMonitor.init(AppEnvironment.getInstance().getContext());//初始化
            this.event.batteryLevel = BatteryMonitor.batteryLevel;
            this.event.batteryTemperature = BatteryMonitor.getTemperature();
            this.event.isCharging = BatteryMonitor.charging;
            ClientStat.StatPackage pkg = new ClientStat.StatPackage();
            pkg.videoQosStatEvent = event;
            // The event travels inside a StatPackage, which is what AnalyticsReporter.report
            // takes.
            AnalyticsReporter.report(pkg);
        }
    }
}
