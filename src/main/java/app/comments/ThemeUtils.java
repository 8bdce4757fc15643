/*
 * Finds the theme resource id of a Context. An AppCompat ContextThemeWrapper answers directly, any
 * other context is asked for "getThemeResId" through DevToolsBridge.invoke, and 0 is the fallback.
 */
package app.comments;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import reflection.DevToolsBridge;

public class ThemeUtils {
    public static int resolveThemeResId(Context context) {
        Object applyResult = PatchProxy.applyOneRefs(context, null, ThemeUtils.class, "2");
        if (applyResult != PatchProxyResult.class) {
            return ((Number) applyResult).intValue();
        }
        try {
            if (context instanceof ContextThemeWrapper) {
                return ((ContextThemeWrapper) context).getThemeResId();
            }
            // Only an Integer result is accepted; any exception or other result type falls through
            // to 0, so 0 stands for no theme found.
            Object result = DevToolsBridge.invoke(context, "getThemeResId");
            if (result instanceof Integer) {
                return ((Integer) result);
            }
        } catch (Exception ignored) {

        }
        return 0;
    }
}
