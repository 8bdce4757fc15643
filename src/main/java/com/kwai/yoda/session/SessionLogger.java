package com.kwai.yoda.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import hyrecord.HyRecord;

/** A page session's log: the offline-package records of its requests. */
public class SessionLogger {
    public final SessionReport sessionReport = new SessionReport();
    private final Record record = new Record();

    /** Records when an event of the session happened (its time under the event's name). */
    public void logEvent(String event) {
        record.getValues().put(event, System.currentTimeMillis());
    }

    /** The session's recorded values (such as "did_start_load_time"). */
    public Record getRecord() {
        return record;
    }

    public static class Record {
        private final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

        public java.util.Map<String, Object> getValues() {
            return values;
        }
    }

    public static class SessionReport {
        public final List<HyRecord> records = new CopyOnWriteArrayList<>();

        public void addRecord(HyRecord record) {
            records.add(record);
        }
    }
}
