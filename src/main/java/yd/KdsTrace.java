package yd;

import android.os.Trace;

/** Systrace sections of the KDS list code; the tag is kept for the callers' form. */
public final class KdsTrace {
    private KdsTrace() {
    }

    public static void beginSection(long tag, String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection(long tag, String sectionName) {
        Trace.endSection();
    }
}
