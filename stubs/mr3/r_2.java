// Stands in for okio.Okio (obfuscated as mr3.r_2); only the members called.
package mr3;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public final class r_2 {
    private r_2() {}

    public static BufferedSink c(Sink sink) { return Okio.buffer(sink); }
}
