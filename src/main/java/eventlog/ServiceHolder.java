package eventlog;

import azeroth.AzerothHolder;
import logger.EventReporter;

/**
 * The default sink of switch event records: each goes to the analytics session, keyed by its event
 * type, with the record's JSON as the value.
 */
public class ServiceHolder implements KrnPageLoadTimeReport {
    @Override
    public void report(PageMetrics event) {
        AzerothHolder.get().getSession().report(EventReporter.builder()
                .setKey(event.eventType)
                .setValue(event.toJson().toString())
                .build());
    }
}
