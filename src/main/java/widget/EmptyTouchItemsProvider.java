/*
 * Kotlin Function0 that returns a new empty mutable list of touch items on each call and is shared
 * through the INSTANCE singleton. Before building the list it consults the PatchProxy hook, and
 * any result other than the PatchProxyResult.class sentinel is returned in its place.
 */
package widget;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.album.widget.UserTouchRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class EmptyTouchItemsProvider extends Lambda<List<UserTouchRecyclerView.TouchItem>>
        implements kotlin.jvm.functions.Function0<List<UserTouchRecyclerView.TouchItem>> {


    @Override
    @NotNull
    public final List<UserTouchRecyclerView.TouchItem> invoke() {
        Object patched = PatchProxy.apply((Object) this, EmptyTouchItemsProvider.class, "1");
        // The comparison is by reference against the sentinel class object that means no patch
        // applied.
        if (patched != PatchProxyResult.class) {
            return (List) patched;
        } else {
            // A fresh list per call, so callers can add items without affecting one another.
            return new ArrayList<>();
        }
    }

    public static final EmptyTouchItemsProvider INSTANCE;

    static {


        INSTANCE = new EmptyTouchItemsProvider();
    }

    public EmptyTouchItemsProvider() {
        // Passing 0 gives the Lambda its arity, matching the argument-free invoke.
        super(0);
    }
}
