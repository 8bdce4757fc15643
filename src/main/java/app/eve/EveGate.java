/*
 * Central switches for the EVE feature. isEveEnabled and isEveInitEarlier return a patch value
 * when one is supplied; otherwise they return a cached switch value, computed lazily by
 * EveEnabledFlag or EveInitEarlierFlag. It also holds a fixed map from event names to integer
 * codes and the two event name constants.
 */
package app.eve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class EveGate {
    @NotNull
    public static final Map<String, Integer> eventCodes;
    public static final EveGate INSTANCE;
    public static final String playEventName = "PlayEvent";
    public static final String showEventName = "ShowEvent";
    @NotNull
    public static final Lazy eveEnabled;
    @NotNull
    public static final Lazy eveInitEarlier;

    static {
        // Codes run from 0 for DEFAULT to 10, and mapOf keeps the insertion order for iteration.
        eventCodes = MapsKt.mapOf(TuplesKt.to("DEFAULT", 0), TuplesKt.to("LIKE_PHOTO", 1),
                TuplesKt.to("CLICK_SEND_BUTTON", 2), TuplesKt.to("USER_FOLLOW", 3), TuplesKt.to("POST_PHOTO_COMMENT", 4),
                TuplesKt.to("CLICK_HEAD", 5), TuplesKt.to("EFFECTVIEW", 6), TuplesKt.to("BACKFRESH", 7), TuplesKt.to("PULLUPFRESH", 8),
                TuplesKt.to("TABREFRESH", 9), TuplesKt.to("SWICHTABFRESH", 10));
        INSTANCE = new EveGate();
        // Each lazy runs its initializer on the first getValue and caches the result, so
        // switch-config changes made after that are not seen.
        eveEnabled = LazyKt.lazy(EveEnabledFlag.INSTANCE);
        eveInitEarlier = LazyKt.lazy(EveInitEarlierFlag.INSTANCE);
    }

    public static final boolean isEveEnabled() {
        Object object = PatchProxy.apply((Object[]) null, (Object)EveGate.class, "1");
        return ((Boolean)((object != PatchProxyResult.class) ? object : eveEnabled.getValue())).booleanValue();
    }

    public static final boolean isEveInitEarlier() {
        Object object = PatchProxy.apply((Object[]) null, (Object)EveGate.class, "2");
        return ((Boolean)((object != PatchProxyResult.class) ? object : eveInitEarlier.getValue())).booleanValue();
    }
}
