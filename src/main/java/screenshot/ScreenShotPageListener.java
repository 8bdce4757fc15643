/*
 * Receives each screenshot event as a callback and writes one info log line that names the page,
 * the source id and the screenshot's path.
 */
package screenshot;

import com.google.common.base.Supplier;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.Log;

import callback.Callback;
import event.ScreenShotEvent;

/**
 * Logs a screenshot taken on a KRN page, with the page (its bundle id) and the source id.
 */
public class ScreenShotPageListener implements Callback<ScreenShotEvent> {
    public final ScreenShotHelper helper;
    public final GifshowActivity activity;
    public final int source;
    public final Supplier<String> pageSupplier;

    public ScreenShotPageListener(ScreenShotHelper helper, GifshowActivity activity, int source,
            Supplier<String> pageSupplier) {
        this.helper = helper;
        this.activity = activity;
        this.source = source;
        this.pageSupplier = pageSupplier;
    }

    @Override
    public void accept(ScreenShotEvent event) {
        // The page name is read from the supplier at each event rather than once at construction,
        // so the log shows the page current when the screenshot is taken.
        Log.info("KrnScreenShot", "screenshot on page " + pageSupplier.get() + " source " + source + ": " + event.path);
    }
}
