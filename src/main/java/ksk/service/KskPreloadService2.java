package ksk.service;

/** Whether the KSK asset manager may preload for a reason (cold start, push, ...). */
public interface KskPreloadService2 {
    boolean isPreloadEnabled(int reason);
}
