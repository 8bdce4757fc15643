package ksk.service;

/** Reports one statistic of the KSK asset manager as a key and its value. */
public interface KskStatisticsService {
    void reportStat(String key, String value);
}
