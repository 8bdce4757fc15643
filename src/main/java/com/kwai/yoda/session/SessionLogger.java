package com.kwai.yoda.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import hyrecord.HyRecord;

/** A page session's log: the offline-package records of its requests. */
public class SessionLogger {
    public final SessionReport sessionReport = new SessionReport();

    public static class SessionReport {
        public final List<HyRecord> records = new CopyOnWriteArrayList<>();

        public void addRecord(HyRecord record) {
            records.add(record);
        }
    }
}
