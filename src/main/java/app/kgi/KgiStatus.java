/*
 * Tracks whether a set of channels is enabled, using one global lifecycle code plus a per-channel
 * status map. init stamps initTime, moves lifecycle from -10 to 0 when ChannelConfig lists any
 * channel id, and then seeds every listed id with status 0. The query methods combine isEnable
 * (lifecycle other than -10, -1 or -2) with membership in the current ChannelConfig list, then
 * compare the stored status with a single code, reading an absent entry as -10. Each method that
 * calls PatchProxy returns the patch's answer when it gives one and runs its own body otherwise.
 */
package app.kgi;

import channels.ChannelConfig;

import clock.Clock;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import logging.KgiLog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKgiStatus.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KgiStatus.kt\ncom/kwai/framework/kgi/sdk/internal/KgiStatus\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,161:1\n1863#2,2:162\n*S KotlinDebug\n*F\n+ 1 KgiStatus.kt\ncom/kwai/framework/kgi/sdk/internal/KgiStatus\n*L\n34#1:162,2\n*E\n")
public final class KgiStatus {
    @NotNull
    public static final KgiStatus instance = new KgiStatus();
    @NotNull
    public static final ConcurrentHashMap<Integer, Integer> channelStatusMap = new ConcurrentHashMap();
    /**
     * Starts at -10, which isEnable treats as disabled; volatile so a write on one thread is seen
     * by readers on others.
     */
    public static volatile int lifecycle = -10;
    public static long createTime;
    /**
     * Set at class load and set again by each init call.
     */
    public static long initTime;

    @JvmStatic
    public static final boolean isEnable() {
        // For example 0 after a successful init and 3 both count as enabled, while -1 and -2 do
        // not.
        if (!(lifecycle == -10 || lifecycle == -1 || lifecycle == -2)) {
            return true;
        } else {
            return false;
        }
    }

    @JvmStatic
    public static final boolean isActive() {
        if (lifecycle == 3) {
            return true;
        } else {
            return false;
        }
    }

    @JvmStatic
    public static final void init() {
        // A true result means a patch handled the call, so the original body is skipped.
        if (PatchProxy.applyVoid(null, KgiStatus.class, "1")) {
            return;
        }
        initTime = Clock.now();
        ChannelConfig config = ChannelConfig.INSTANCE;
        KgiLog.debug("KgiStatus#init : channelIdList size = " + config.getChannelIdList().size(), false, 2, (Object)null);
        // An empty list leaves lifecycle unchanged, so from the starting -10 isEnable stays false
        // and no map entries are added.
        if (!config.getChannelIdList().isEmpty()) {
            lifecycle = 0;
        }

        KgiLog.debug("KgiStatus#init : mLifecycle = " + lifecycle, false, 2, (Object)null);
        if (isEnable()) {
            Iterator iterator = config.getChannelIdList().iterator();

            while(iterator.hasNext()) {
                int it = ((Number)iterator.next()).intValue();
                // put overwrites, so a repeated init resets every listed channel to 0; duplicate
                // ids end up as one key.
                channelStatusMap.put(it, 0);
            }
        } else {
            KgiLog.debug("KgiStatus#init : isEnable = false", false, 2, (Object)null);
        }

    }

    @JvmStatic
    public static final boolean isChannelAllowed(int channelId) {
        // PatchProxyResult.class is the no-patch sentinel; any other result is the patched
        // boolean.
        Object result = PatchProxy.applyInt(KgiStatus.class, "5", null, channelId);
        if (result != PatchProxyResult.class) {
            return (Boolean)result;
        } else {
            boolean allowed = false;
            // Membership is checked against the live config list, so an id still in the map but no
            // longer listed is not allowed.
            if (isEnable() && ChannelConfig.INSTANCE.getChannelIdList().contains(channelId)) {
                allowed = true;
            }

            return allowed;
        }
    }

    @JvmStatic
    public static final boolean isChannelActive(int channelId) {
        Object result = PatchProxy.applyInt(KgiStatus.class, "8", null, channelId);
        if (result != PatchProxyResult.class) {
            return (Boolean)result;
        } else {
            if (isChannelAllowed(channelId)) {
                Object status = channelStatusMap.get(channelId);
                if (status == null) {
                    // A missing entry becomes -10, which never equals 3, so an unseeded channel is
                    // not active.
                    status = -10;
                }

                if (status instanceof Integer && 3 == (Integer)status) {
                    return true;
                }
            }

            return false;
        }
    }

    @JvmStatic
    public static final boolean isChannelFailed(int channelId) {
        Object result = PatchProxy.applyInt(KgiStatus.class, "9", null, channelId);
        if (result != PatchProxyResult.class) {
            return (Boolean)result;
        } else {
            if (isChannelAllowed(channelId)) {
                Object status = channelStatusMap.get(channelId);
                if (status == null) {
                    status = -10;
                }

                if (status instanceof Integer && -1 == (Integer)status) {
                    return true;
                }
            }

            return false;
        }
    }

    @JvmStatic
    public static final boolean isChannelDormant(int channelId) {
        Object result = PatchProxy.applyInt(KgiStatus.class, "10", null, channelId);
        if (result != PatchProxyResult.class) {
            return (Boolean)result;
        } else {
            // Returns true when the channel is not allowed or its status is -10 (missing included)
            // or -2; only an allowed channel with another status, such as 0 after init, gives
            // false.
            if (isChannelAllowed(channelId)) {
                Object status = channelStatusMap.get(channelId);
                if (status == null) {
                    status = -10;
                }

                if (!(status instanceof Integer) || -10 != (Integer)status) {
                    // The map is read a second time, so a status another thread changed between
                    // the two reads is seen in its newer form.
                    status = channelStatusMap.get(channelId);
                    if (status == null) {
                        status = -10;
                    }

                    if (!(status instanceof Integer) || -2 != (Integer)status) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    static {
        // Both times start at class load, so initTime holds a value even if init never runs.
        createTime = Clock.now();
        initTime = Clock.now();
    }
}
