package capture;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The capture config used when the experiment sets none. */
public final class CaptureConfigHolder {

    public static final CaptureConfigHolder INSTANCE = new CaptureConfigHolder();

    public static final Lazy<CaptureConfig> defaultConfig = LazyKt.lazy(CaptureConfig::new);

    private CaptureConfigHolder() {
    }
}
