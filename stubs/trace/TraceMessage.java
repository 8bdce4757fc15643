// Stand-in for React Native's SystraceMessage (react-android is not served; this name is the one
// the NSR code imports): begins a systrace section whose name carries the given arguments.
package trace;

import android.os.Trace;

public final class TraceMessage {
    private final StringBuilder sectionName;

    private TraceMessage(String sectionName) {
        this.sectionName = new StringBuilder(sectionName);
    }

    /** The section starts on flush(), once its arguments are added; end it with the same tag. */
    public static TraceMessage beginSection(long tag, String sectionName) {
        return new TraceMessage(sectionName);
    }

    public TraceMessage intArg(String key, int value) {
        sectionName.append(' ').append(key).append('=').append(value);
        return this;
    }

    public TraceMessage arg(String key, Object value) {
        sectionName.append(' ').append(key).append('=').append(value);
        return this;
    }

    public TraceMessage stringArg(String key, String value) {
        sectionName.append(' ').append(key).append('=').append(value);
        return this;
    }

    public void flush() {
        // Systrace section names are limited to 127 characters.
        String name = sectionName.toString();
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
