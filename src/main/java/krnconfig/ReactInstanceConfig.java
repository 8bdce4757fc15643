package krnconfig;

/** How many pooled "core" runtimes the instance pool keeps ready, and how many unused instances it keeps at most. */
public class ReactInstanceConfig {
    public final int minReadyCount;
    public final int maxReadyCount;

    public ReactInstanceConfig(int minReadyCount, int maxReadyCount) {
        this.minReadyCount = minReadyCount;
        this.maxReadyCount = maxReadyCount;
    }
}
