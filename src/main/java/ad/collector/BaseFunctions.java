/*
 * Exposes two script functions, adUpload and logUpload, that check their arguments and pass a
 * LogMessage to logWithRatio. logWithRatio validates the type, name and ratio, samples against
 * Sampler.randomFloat, and for a hit builds a collector LogEvent and sends it through
 * CommercialLogger's realtime callback, or queues it when no callback is set. adUpload always uses
 * type 1, while logUpload lets the caller choose the type. Every path first lets PatchProxy supply
 * a result, and runs its own body only when PatchProxyResult.class comes back.
 */
package ad.collector;

import logmodel.LogMessage;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import app.logging.CommercialLogger;
import app.logging.ReservedFields;
import app.logging.Sampler;

import com.kwai.adclient.kscommerciallogger.LogCacheBuilder;
import com.kwai.adclient.kscommerciallogger.RTLogCacheBuilder;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.KCType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import script.FunctionContext;
import script.Function2;

import json.ButtonData;

import y20.LogCallback;
import y20.RealtimeLogCallback;

import z20.LogEvent;

public class BaseFunctions {

    /**
     * Expects a LogMessage and a ratio. The type is fixed at 1, so every event from this function
     * is sent as KCType.RE.
     */
    public static final Function2 adUploadFunction = new Function2(
            "adUpload",
            2
    ) {
        @Override
        public Object invoke(FunctionContext functionContext, Object... parameter) {
            // Any value other than the PatchProxyResult.class sentinel is returned as is, and the
            // body below is skipped.
            Object patchResult = PatchProxy.applyTwoRefs(functionContext, parameter, this, getClass(), "1");
            if (patchResult != PatchProxyResult.class) {
                return patchResult;
            } else {
                CommercialLogger.getInstance().info("BaseFunctions", "adUpload execute...");
                // Fewer than two arguments returns -1 after logging an error. Extra arguments are
                // ignored.
                if (parameter.length < 2) {
                    CommercialLogger.getInstance().errorWithArgs("BaseFunctions", "adUpload params size error. return");

                    return -1;
                } else {
                    // The ratio must arrive boxed as a Double, so a Float or Integer fails here
                    // and returns -1 without logging. For example, 0.5 becomes ratio 0.5f.
                    if (parameter[0] instanceof LogMessage && parameter[1] instanceof Double) {
                        float ratio = ((Double) parameter[1]).floatValue();
                        return BaseFunctions.logWithRatio("adUpload", ((LogMessage) parameter[0]), ratio, 1);
                    } else {
                        return -1;
                    }
                }
            }
        }
    };
    /**
     * Works like adUpload, but the third argument picks the type, so 2 sends the event as APM.
     * logWithRatio rejects any other value with -1.
     */
    public static final Function2 logUploadFunction = new Function2(
            "logUpload",
            3
    ) {
        @Override
        public Object invoke(FunctionContext functionContext, Object... parameter) {
            Object patchResult = PatchProxy.applyTwoRefs(functionContext, parameter, this, getClass(), "1");
            if (patchResult != PatchProxyResult.class) {
                return patchResult;
            } else {
                CommercialLogger.getInstance().info("BaseFunctions", "logUpload execute...");
                if (parameter.length < 3) {
                    CommercialLogger.getInstance().errorWithArgs("BaseFunctions", "logUpload params size error. return");

                    return -1;
                } else {
                    // The type must be a boxed Integer. A Double such as 2.0 in the third slot
                    // fails this check.
                    if (parameter[0] instanceof LogMessage && parameter[1] instanceof Double && parameter[2] instanceof Integer) {
                        float ratio = ((Double) parameter[1]).floatValue();

                        return BaseFunctions.logWithRatio("logUpload", ((LogMessage) parameter[0]), ratio, (int) parameter[2]);
                    } else {
                        return -1;
                    }
                }
            }
        }
    };

    /**
     * Returns -1 for invalid input and 1 otherwise. A 1 means the ratio was accepted, not that the
     * sample hit and the event was sent.
     */
    public static int logWithRatio(String name, @NotNull LogMessage neoLog, float ratio, int kcType) {
        if (PatchProxy.isSupport(BaseFunctions.class)) {
            // The primitive ratio and kcType are boxed for the proxy, and any replacement result
            // must be a Number.
            Object patchResult = PatchProxy.applyFourRefs(name, neoLog, ratio, kcType, null, BaseFunctions.class, "1");
            if (patchResult != PatchProxyResult.class) {
                return ((Number) patchResult).intValue();
            }
        }

        // kcType 1 is RE, 2 is APM
        if (kcType != 1 && kcType != 2) {
            return -1;
        } else {
            if (TextUtils.isEmpty(name)) {
                return -1;
            } else {
                CommercialLogger.getInstance().info("BaseFunctions", name + " ratio is " + ratio + "; " + "neoLog tag is " + neoLog.getTag() + "; " + "kcType is " + kcType);
                // Accepts only 0 < ratio <= 1, so 0, negative values and anything above 1 return
                // -1. A NaN ratio passes, because both comparisons are false, but it never samples
                // and still returns 1.
                if (!(ratio > 1.0f) && !(ratio <= 0.0f)) {
                    // With ratio 0.25, the event is sent only when Sampler.randomFloat is below
                    // 0.25.
                    boolean sampled = Sampler.randomFloat < ratio;
                    if (sampled) {
                        CommercialLogger.getInstance().info("BaseFunctions", name + " start...");
                        ButtonData params = new ButtonData();
                        params.putString("tag", neoLog.getTag());
                        params.putString("level", neoLog.getLevel());
                        params.putString("msg", neoLog.msg);
                        if (neoLog.getThrowable() != null) {
                            params.putString("throwable", neoLog.getThrowable().getMessage());
                        }

                        // Because of the earlier check, any value other than 1 reaching this line
                        // is 2.
                        KCType kcType1 = kcType == 1 ? KCType.RE : KCType.APM;

                        // PatchProxy may supply the builder. Otherwise the builder is created from
                        // the category of the chosen KCType.
                        Object patchedBuilder = PatchProxy.applyOneRefs(kcType1, null, LogEvent.LogEventBuilder.class, "4");
                        LogEvent.LogEventBuilder builder;
                        if (patchedBuilder != PatchProxyResult.class) {
                            builder = (LogEvent.LogEventBuilder) patchedBuilder;
                        } else {
                            builder = new LogEvent.LogEventBuilder(kcType1.category);
                        }
                        // Business type, sub-type and event name are constants, so all events from
                        // this method share one event name and differ only by tag and params.
                        builder.setBusinessType(BusinessType.MORPHEUS_COLLECTOR);
                        builder.setSubBusinessType(SubBusinessType.OTHER);
                        builder.setTag(neoLog.getTag());
                        builder.setEventName("ad_ks_morpheus_collect");
                        builder.setParams(params);
                        LogEvent logEvent = builder.build();

                        // Realtime log with a fixed ratio of 1.0
                        CommercialLogger logger = CommercialLogger.getInstance();
                        // The inline send below runs only when PatchProxy does not support
                        // CommercialLogger or declines to handle the call.
                        if (!PatchProxy.isSupport(CommercialLogger.class)
                                || !PatchProxy.applyVoidThreeRefs(1.0f, Boolean.TRUE, logEvent, logger, CommercialLogger.class, "32")) {
                            // A null event is not sent. The error goes to the log callback, or is
                            // queued in cachedLogs when no callback is set.
                            if (logEvent == null) {
                                LogCallback logCallback = logger.callback;
                                if (logCallback != null) {
                                    logCallback.errorWithArgs("KSCommercialLogger", "rlWithCustomRatio rtLog is null please check it");
                                } else {
                                    logger.cachedLogs.add(LogCacheBuilder.errorWithArgs("KSCommercialLogger",
                                            "rlWithCustomRatio rtLog is null please check it", null));
                                }
                            } else {
                                // The two keys are added only when neither is present. If either
                                // already exists, both are left untouched. ratio_count is (int)
                                // 1.0f, which is 1.
                                if (!logEvent.getParams().has("ratio") && !logEvent.getParams().has("ratio_count")) {
                                    logEvent.getParams().putNumber("ratio", 1.0f);
                                    ButtonData eventParams = logEvent.getParams();
                                    String[] logKeys = ReservedFields.keys;
                                    eventParams.putNumber("ratio_count", (int) 1.0f);
                                }
                                // The string is taken after the ratio fields were added, so the
                                // sent content includes them.
                                String content = logEvent.toString();
                                RealtimeLogCallback realtimeLogCallback = logger.rtCallback;
                                // With no realtime callback registered, the same ratio, type and
                                // content are queued in cachedRtLogs.
                                if (realtimeLogCallback != null) {
                                    realtimeLogCallback.rtLog(1.0f, logEvent.getEventType(), content);
                                } else {
                                    logger.cachedRtLogs.add(RTLogCacheBuilder.rtLog(1.0f, logEvent.getEventType(), content));
                                }
                            }
                        }
                        // Unsampled calls skip this block entirely but still fall through to
                        // return 1.
                        CommercialLogger.getInstance().info("BaseFunctions", name + " end...");
                    }

                    return 1;
                } else {
                    return -1;
                }
            }
        }
    }
}
