package kds.network;

import java.util.ArrayList;

/**
 * The existing dispatch never touches its callback or list.
 */
public final class ListCallbackUtils {
    // Does nothing; the callback is not invoked.
    public static void dispatch(StringListCallback callback, ArrayList strings) {
    }
}
