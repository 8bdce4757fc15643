/*
 * Provides collector script functions. onKCLog appends a registration to a list the context holds
 * under "__registers__". visit and isNullOrEmpty read values from the context target, log writes a
 * message, and record stores a string in the context's "__params__" ButtonData. findValue walks a
 * dotted path through SerializedName-annotated fields and copies every value it looks up into
 * "__params__" through putParam. putParam turns dots in keys into underscores and skips empty keys
 * or values. Without these context params, onKCLog throws and record returns 0.
 */
package ad.collector;

import android.text.TextUtils;

import app.logging.CommercialLogger;

import com.kwai.adclient.kscommerciallogger.LogCache;
import com.kwai.adclient.kscommerciallogger.LogCacheBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import script.FunctionContext;
import script.Function2;
import script.LogValue;

import kcregistry.RegisteredLog;

import kclog.KCLogType;

import json.ButtonData;

import com.google.gson.annotations.SerializedName;

import a30.ErrorLogger;

import y20.LogCallback;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollectorFunctions {

    /**
     * Needs a KCLogType and two LogValue arguments. Fewer than three returns -1, while wrong types
     * throw IllegalArgumentException instead of returning a code.
     */
    public static final Function2 onKCLogFunction = new Function2(
            "onKCLog",
            3, 4
    ) {
        @Override
        public Object invoke(FunctionContext functionContext, Object... parameter) {
            Object patchResult = PatchProxy.applyTwoRefs(functionContext, parameter, this, getClass(), "1");
            if (patchResult != PatchProxyResult.class) {
                return patchResult;
            } else {
                int collectorReturnCode = 1;
                if (parameter.length < 3) {
                    return -1;
                } else {
                    if (!(parameter[0] instanceof KCLogType)) {
                        throw new IllegalArgumentException("onKCLog() arg0 must be KCLog.xxx, " + parameter[0]);
                    } else if (!(parameter[1] instanceof LogValue)) {
                        throw new IllegalArgumentException("onKLog() arg1 not valid, " + parameter[1]);
                    } else if (!(parameter[2] instanceof LogValue)) {
                        throw new IllegalArgumentException("onKLog() arg2 not valid, " + parameter[2]);
                    } else {
                        KCLogType kcLogType = (KCLogType) parameter[0];
                        // The registry code is looked up from the string form of the type's key,
                        // and the label is taken from the type.
                        int code = RegisteredLog.codeOf(String.valueOf(kcLogType.key));
                        RegisteredLog registeredLog = new RegisteredLog(code, kcLogType.label, (LogValue) parameter[1], (LogValue) parameter[2]);
                        Function2 kcLogFunction = CollectorFunctions.onKCLogFunction;
                        // If PatchProxy handles the registration it returns true, and the list
                        // append below is skipped.
                        if (!PatchProxy.applyVoidTwoRefs(functionContext, registeredLog, null, CollectorFunctions.class, "1")) {
                            Object registersParam = functionContext.getParam("__registers__");
                            // A missing or non-list "__registers__" throws, so the context must be
                            // set up before any onKCLog call. Duplicate registrations are appended
                            // as they are.
                            if (!(registersParam instanceof List)) {
                                throw new RuntimeException("registers not enabled");
                            } else {
                                List registers = (List) registersParam;
                                registers.add(registeredLog);
                            }
                        }

                        return collectorReturnCode;
                    }
                }
            }
        }
    };
    /**
     * Only the first argument is used. A non-string returns null without recording any param, and
     * a string always goes through findValue, even without a dot.
     */
    public static final Function2 visitFunction = new Function2(
            "visit",
            1
    ) {
        @Override
        public Object call(FunctionContext functionContext, Object visitExpression, Object arg1) {
            Object patchResult = PatchProxy.applyThreeRefs(functionContext, visitExpression, arg1, this, getClass(), "1");
            if (patchResult != PatchProxyResult.class) {
                return patchResult;
            } else {
                return visitExpression instanceof String ? CollectorFunctions.findValue(functionContext, (String) visitExpression) : null;
            }
        }
    };
    /**
     * Only strings containing a dot are resolved as paths. A plain string such as "abc" is checked
     * as literal text and gives false.
     */
    public static final Function2 isNullOrEmptyFunction = new Function2(
            "isNullOrEmpty",
            1
    ) {
        @Override
        public Object call(FunctionContext functionContext, Object checkedValue, Object arg1) {
            Object patchResult = PatchProxy.applyThreeRefs(functionContext, checkedValue, arg1, this, getClass(), "1");
            if (patchResult != PatchProxyResult.class) {
                return patchResult;
            } else {
                Object target = checkedValue;
                // The target is logged before resolution, so the log shows the path string and not
                // the value found.
                CommercialLogger.getInstance().info("Collector_IS_NULL_OR_EMPTY", "check null or empty target is " + (target == null ? "" : target.toString()));
                if (target instanceof String) {
                    String key = (String) target;
                    if (!TextUtils.isEmpty(key) && key.contains(".")) {
                        target = CollectorFunctions.findValue(functionContext, key);
                    }
                }

                // Checks run in order: null gives true, and String, List, Map and Set report their
                // emptiness. Any other type gives false, including numbers and enum values that
                // findValue turned into ordinals. For example, "ad.title" with a null field gives
                // true.
                if (target == null) {
                    return Boolean.valueOf(true);
                } else if (target instanceof String) {
                    return Boolean.valueOf(TextUtils.isEmpty((String) target));
                } else if (target instanceof List) {
                    return Boolean.valueOf(((List) target).isEmpty());
                } else if (target instanceof Map) {
                    return Boolean.valueOf(((Map) target).isEmpty());
                } else {
                    return target instanceof Set ? Boolean.valueOf(((Set) target).isEmpty()) : Boolean.valueOf(false);
                }
            }
        }
    };
    /**
     * Returns 1 when a non-empty string was logged. Null, non-string and empty input return 0.
     */
    public static final Function2 logFunction = new Function2(
            "log",
            1
    ) {
        @Override
        public Object call(FunctionContext functionContext, Object logMessage, Object arg1) {
            Object patchResult = PatchProxy.applyThreeRefs(functionContext, logMessage, arg1, this, getClass(), "1");
            if (patchResult != PatchProxyResult.class) {
                return patchResult;
            } else {
                if (logMessage instanceof String) {
                    String message = (String) logMessage;
                    if (!TextUtils.isEmpty(message)) {
                        CommercialLogger.getInstance().info("Collector_LOG", message);
                        return 1;
                    }
                }

                return 0;
            }
        }
    };
    /**
     * Stores the value's string form under the key in "__params__". A non-string key or a null
     * value returns 0 before the params are looked up.
     */
    public static final Function2 recordFunction = new Function2(
            "record",
            2
    ) {
        @Override
        public Object call(FunctionContext functionContext, Object recordKey, Object recordValue) {
            Object patchResult = PatchProxy.applyThreeRefs(functionContext, recordKey, recordValue, this, getClass(), "1");
            if (patchResult != PatchProxyResult.class) {
                return patchResult;
            } else if (!(recordKey instanceof String)) {
                return 0;
            } else {
                Object params = recordValue;
                if (params == null) {
                    return 0;
                } else {
                    // The local variable is reused here, so from this point it holds the context
                    // params, not the value.
                    params = functionContext.getParam("__params__");
                    if (!(params instanceof ButtonData)) {
                        return 0;
                    } else {
                        // For example, record("a.b", 5) stores "5" under "a_b".
                        CollectorFunctions.putParam((ButtonData) params, (String) recordKey, recordValue.toString());
                        // Returns 1 even when putParam stores nothing because recordValue.toString() is
                        // empty.
                        return 1;
                    }
                }
            }
        }
    };

    // Resolves a dotted path against the context target, matching each segment to an annotated field name
    public static Object findValue(FunctionContext context, String expressionVisit) {
        // A replacement result here also skips the param recording and logging below.
        Object patchResult = PatchProxy.applyTwoRefs(context, expressionVisit, null, CollectorFunctions.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return patchResult;
        }
        CommercialLogger.getInstance().info("Collector_VISIT", "\"" + expressionVisit + "\" find value start ...");
        Object target = context.getTarget();

        // A second hook may resolve the whole path at once. In that case the walk is skipped, but
        // the value is still recorded into params.
        Object value = PatchProxy.applyTwoRefs(target, expressionVisit, null, CollectorFunctions.class, "4");
        if (value == PatchProxyResult.class) {
            value = null;
            // An empty path or a null target leaves the value null.
            if (!TextUtils.isEmpty(expressionVisit) && target != null) {
                // The string is split on a literal dot, so "ad.info.id" gives three segments.
                // Trailing empty parts are dropped by split, while an empty middle part, as in
                // "a..b", resolves to null.
                String[] segments = expressionVisit.split("\\.");
                int segmentCount = segments.length;
                int index = 0;

                while (true) {
                    // This is reached only when every segment resolved to a non-null object, and
                    // only then is the value set.
                    if (index >= segmentCount) {
                        value = target;
                        break;
                    }
                    String segment = segments[index];

                    Object segmentResult = PatchProxy.applyTwoRefs(target, segment, null, CollectorFunctions.class, "5");
                    if (segmentResult != PatchProxyResult.class) {
                        target = segmentResult;
                    } else {
                        Object fieldValue = null;
                        if (!TextUtils.isEmpty(segment)) {
                            try {
                                // Only fields declared on the current object's own class are
                                // searched, not inherited ones. The first field whose
                                // SerializedName value equals the segment wins, and unannotated
                                // fields never match, even when their Java name does.
                                for (Field field : target.getClass().getDeclaredFields()) {
                                    field.setAccessible(true);
                                    SerializedName annotation = field.getAnnotation(SerializedName.class);
                                    if (annotation != null && segment.equals(annotation.value())) {
                                        fieldValue = field.get(target);
                                        break;
                                    }
                                }
                            } catch (Throwable throwable) {
                                CommercialLogger logger = CommercialLogger.getInstance();
                                Object[] args = new Object[0];
                                // Unless PatchProxy handles it, the error goes to the log callback
                                // or is cached, and is then also passed to ErrorLogger.report.
                                if (!PatchProxy.applyVoidThreeRefs("Collector_findValueBySerializedName", throwable,
                                        args, logger, CommercialLogger.class, "16")) {
                                    LogCallback logCallback = logger.callback;
                                    if (logCallback != null) {
                                        logCallback.error("Collector_findValueBySerializedName", null, throwable);
                                    } else {
                                        CopyOnWriteArrayList<LogCache> pendingLogs = logger.cachedLogs;
                                        Object cachedLog = PatchProxy.applyThreeRefs("Collector_findValueBySerializedName",
                                                throwable, args, null, LogCacheBuilder.class, "11");
                                        pendingLogs.add(cachedLog != PatchProxyResult.class ? (LogCache) cachedLog
                                                : new LogCache(LogCache.LogLevel.E, LogCache.SubType.TA,
                                                "Collector_findValueBySerializedName", null, throwable, args));
                                    }
                                    ErrorLogger.report(logger.tracker, "E", "Collector_findValueBySerializedName",
                                            throwable.getMessage(), null);
                                }
                            }
                        }
                        target = fieldValue;
                    }

                    // A null at any segment ends the walk with the value still null. For example,
                    // "a.b.c" with a null b gives null.
                    if (target == null) {
                        break;
                    }

                    ++index;
                }
            }
        }

        Object paramParams = context.getParam("__params__");
        String paramValueString;
        if (paramParams instanceof ButtonData) {
            ButtonData params = (ButtonData) paramParams;
            String paramKey = expressionVisit;
            // A null value becomes "", which putParam then skips, so a missing path stores
            // nothing.
            if (value == null) {
                paramValueString = "";
            } else {
                paramValueString = value.toString();
            }
            putParam(params, paramKey, paramValueString);
        }
        CommercialLogger.getInstance().info("Collector_VISIT", "\"" + expressionVisit + "\" find value is " + (value != null ? value.toString() : ""));
        // The enum is converted after recording, so the params hold the constant's toString text
        // while the caller receives its ordinal, such as 1 for the second declared constant.
        if (value instanceof Enum) {
            value = ((Enum) value).ordinal();
        }

        return value;
    }

    public static void putParam(ButtonData params, String key, String value) {
        // Returns early when the proxy handles the call or the params are null.
        if (PatchProxy.applyVoidThreeRefs(params, key, value, null, CollectorFunctions.class, "6") || params == null) {
            return;
        }
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            String paramKey = key;
            if (key.contains(".")) {
                // The dot is escaped because replaceAll takes a regex, so "a.b.c" becomes "a_b_c".
                // Keys that differ only by dot versus underscore write to the same entry.
                paramKey = key.replaceAll("\\.", "_");
            }

            params.putString(paramKey, value);
        }
    }
}
