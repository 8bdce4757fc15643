package nativeutil;

import com.kwai.performance.fluency.performance.utils.SleepUtils;

/**
 * On while the fluency-performance native library can't be called: the sampler then skips its
 * native thread-id lookups and native sleeps.
 */
public final class NativeSwitch {
    public static final NativeSwitch INSTANCE = new NativeSwitch();
    private static volatile Boolean active;

    private NativeSwitch() {
    }

    public boolean isActive() {
        if (active == null) {
            try {
                SleepUtils.nativeUsleep(0);
                active = false;
            } catch (Throwable e) {
                active = true;
            }
        }
        return active;
    }
}
