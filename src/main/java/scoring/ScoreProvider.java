package scoring;

import scoring.model.DeviceLevelInfo;

/**
 * A performance policy's phone score: it rates the device, then scores that rating under the
 * policy's config (app/perf/PhoneLevelScore).
 */
public interface ScoreProvider<Config> {
    DeviceLevelInfo createDeviceLevelInfo();

    int getPhoneScore(DeviceLevelInfo deviceLevelInfo, Config config);
}
