package serviceadapter;

import kop.download.KeyValueWriter;
import ksk.service.KskStatisticsService;

/** Writes the KSK asset manager's statistics through the KOP key-value writer. */
public final class StatisticsServiceAdapter implements KskStatisticsService {
    public final KeyValueWriter writer;

    public StatisticsServiceAdapter(KeyValueWriter writer) {
        this.writer = writer;
    }

    @Override
    public void reportStat(String key, String value) {
        writer.put(key, value);
    }
}
