package ksk.service;

/** The KSK asset manager's log: one line at a level. */
public interface KskLogService2 {
    void log(int level, String message);
}
