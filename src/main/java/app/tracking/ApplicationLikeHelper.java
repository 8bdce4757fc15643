/*
 * init receives an application object and does nothing with it.
 */
package app.tracking;

import com.velbeno.gifshow.ApplicationLike;

public final class ApplicationLikeHelper {
    public static void init(ApplicationLike application) {
    }
}
