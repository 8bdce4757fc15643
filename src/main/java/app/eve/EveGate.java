package app.eve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import sn3.h1_2;

import vn3.a1_2;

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
        // Event names map to codes 0 to 10; lookups must match the names exactly as spelled here.
        eventCodes = a1_2.W(h1_2.a("DEFAULT", 0), h1_2.a("LIKE_PHOTO", 1),
                h1_2.a("CLICK_SEND_BUTTON", 2), h1_2.a("USER_FOLLOW", 3), h1_2.a("POST_PHOTO_COMMENT", 4),
                h1_2.a("CLICK_HEAD", 5), h1_2.a("EFFECTVIEW", 6), h1_2.a("BACKFRESH", 7), h1_2.a("PULLUPFRESH", 8),
                h1_2.a("TABREFRESH", 9), h1_2.a("SWICHTABFRESH", 10));
        INSTANCE = new EveGate();
        // The flag objects are wrapped once here and read only through getValue in the accessors
        // below.
        eveEnabled = LazyKt.lazy(EveEnabledFlag.INSTANCE);
        eveInitEarlier = LazyKt.lazy(EveInitEarlierFlag.INSTANCE);
    }

    public static final boolean isEveEnabled() {
        Object object = PatchProxy.apply((Object[]) null, (Object)EveGate.class, (String)"1");
        // A patch result takes precedence over the flag value; either one must be a Boolean or the
        // cast fails.
        return ((Boolean)((object != PatchProxyResult.class) ? object : eveEnabled.getValue())).booleanValue();
    }

    public static final boolean isEveInitEarlier() {
        Object object = PatchProxy.apply((Object[]) null, (Object)EveGate.class, (String)"2");
        return ((Boolean)((object != PatchProxyResult.class) ? object : eveInitEarlier.getValue())).booleanValue();
    }
}
