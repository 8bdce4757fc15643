package common;

import com.facebook.drawee.backends.pipeline.Fresco;

import kds.config2.KdsConfig;

/** KRN's shared state across its instances; on a memory warning it frees the image memory caches when the switch allows. */
public final class KrnInitCommonParams {
    public static final KrnInitCommonParams INSTANCE = new KrnInitCommonParams();

    private KrnInitCommonParams() {
    }

    /** Levels from TRIM_MEMORY_RUNNING_CRITICAL (15) up clear the decoded images kept in memory. */
    public void onTrimMemory(int level) {
        if (level >= 15 && (Boolean) KdsConfig.kdsEnableClearBitmapMemoryCaches.getValue() && Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
