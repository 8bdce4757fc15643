/*
 * Offers one shared instance, which EventDispatcher2's static setup passes to a patch hook before
 * it registers its lifecycle observer.
 */
package app.krn;

import org.jetbrains.annotations.NotNull;

public final class DispatcherHolder {

    @NotNull
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

}
