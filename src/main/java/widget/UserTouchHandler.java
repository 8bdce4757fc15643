/*
 * Function0 that builds a main-looper Handler which detects when the recycler view has stopped
 * scrolling. Each message with what 100 compares the view's current scroll offsets with those
 * saved at the previous check. If they match and no touch is in progress, the saved offsets are
 * reset to Integer.MIN_VALUE and scrolling is cleared; otherwise the offsets are saved and
 * scheduleScrollCheck is called to test again. Both paths share the view's touching, lastScrollX,
 * lastScrollY and scrolling fields.
 */
package widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.album.widget.UserTouchRecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class UserTouchHandler extends Lambda<Handler> implements kotlin.jvm.functions.Function0<Handler> {


    @Override
    @NotNull
    public final Handler invoke() {
        Object patched = PatchProxy.apply((Object) this, UserTouchHandler.class, "1");
        // Any non-sentinel result from the patch hook replaces the whole handler.
        if (patched != PatchProxyResult.class) {
            return (Handler) patched;
        } else {
            Handler.Callback c = new Handler.Callback() {
                @Override
                public final boolean handleMessage(@NotNull Message it) {
                    // Each message also goes through the patch hook first, and a patched Boolean
                    // decides whether it counts as handled.
                    Object patchedResult = PatchProxy.applyOneRefs(it, this, getClass(), "1");
                    if (patchedResult != PatchProxyResult.class) {
                        return (Boolean) patchedResult;
                    }

                    if (it.what == 100) {
                        UserTouchRecyclerView view = UserTouchHandler.this.recyclerView;
                        // Example: saved X 40, current X 40 and no touch lead on to the Y test; a
                        // differing offset or an active touch falls through to save and
                        // reschedule.
                        if (!view.touching && view.lastScrollX == view.getScrollX()) {
                            UserTouchRecyclerView current = UserTouchHandler.this.recyclerView;
                            if (current.lastScrollY == current.getScrollY()) {
                                // Scrolling has stopped: reset the tracked state
                                UserTouchRecyclerView stopped = UserTouchHandler.this.recyclerView;
                                // Integer.MIN_VALUE marks that no offset is saved, so the first
                                // check of a later scroll records positions instead of matching
                                // stale ones.
                                stopped.lastScrollX = Integer.MIN_VALUE;
                                stopped.lastScrollY = Integer.MIN_VALUE;
                                stopped.scrolling = false;
                                return true;
                            }
                        }

                        // Still moving: remember the position and check again later
                        UserTouchRecyclerView moving = UserTouchHandler.this.recyclerView;
                        moving.lastScrollX = moving.getScrollX();
                        moving = UserTouchHandler.this.recyclerView;
                        moving.lastScrollY = moving.getScrollY();
                        // Saving both offsets before rescheduling gives the next check a baseline;
                        // without it the stop test would compare against old values.
                        UserTouchHandler.this.recyclerView.scheduleScrollCheck();
                        return true;
                    }

                    // Other message codes return false, so Handler falls back to its own
                    // handleMessage.
                    return false;
                }
            };
            // Bound to the main looper, so every check runs on the UI thread where the view's
            // scroll state is read.
            return new Handler(Looper.getMainLooper(), c);
        }
    }

    public UserTouchHandler(UserTouchRecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    public final UserTouchRecyclerView recyclerView;
}
