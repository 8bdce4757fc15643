package tabs;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import logging.AccountLogger;
import tabmodel.TabChangedEvent;

/**
 * Logs each tab change of the home screen as a page event.
 */
public class TabChangedConsumer implements Consumer<TabChangedEvent> {
    public final Activity activity;

    public TabChangedConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(TabChangedEvent event) {
        AccountLogger.d("LLHomeActivity", "tab changed: " + event.lastTag + " -> " + event.tag);
    }
}
