package kds.network;

/**
 * Tagged on a request to collect its network timings; sampleRate (0..1) is the share of requests
 * whose timings are reported.
 */
public class KdsOkhttpEventListener {
    public final double sampleRate;

    public KdsOkhttpEventListener(double sampleRate) {
        this.sampleRate = sampleRate;
    }
}
