package app.network.probe;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system ping command and hands each line of its output to a listener.
 */
public final class PingExecutor {
    private static final Pattern AVERAGE = Pattern.compile("min/avg/max(?:/[a-z]+)? = [0-9.]+/([0-9.]+)/");

    private PingExecutor() {
    }

    /** Gets the ping command's output, line by line. */
    public interface OutputListener {
        void onLine(String line);
    }

    /**
     * count pings, interval and timeout in seconds, packetSize bytes of payload, ttl hops. Returns
     * the command's exit code, or -1 when it could not be run.
     */
    public static int execute(String address, int count, float interval, int packetSize, int ttl, float timeoutSeconds,
            OutputListener listener) {
        String command = address.indexOf(':') >= 0 ? "ping6" : "ping";
        int waitSeconds = Math.max(1, (int) Math.ceil(timeoutSeconds));
        ProcessBuilder builder = new ProcessBuilder(command, "-n", "-c", String.valueOf(count),
                "-i", String.format(Locale.US, "%.1f", interval), "-s", String.valueOf(packetSize),
                "-t", String.valueOf(ttl), "-W", String.valueOf(waitSeconds), address).redirectErrorStream(true);
        Process process = null;
        try {
            process = builder.start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    listener.onLine(line);
                }
            }
            if (!process.waitFor((long) count * waitSeconds + 5, TimeUnit.SECONDS)) {
                return -1;
            }
            return process.exitValue();
        } catch (Exception e) {
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /** The average round-trip time in the ping summary ("... min/avg/max/mdev = a/b/c/d ms" gives "b"), else "". */
    public static String parseAverageRtt(String output) {
        Matcher matcher = AVERAGE.matcher(output == null ? "" : output);
        return matcher.find() ? matcher.group(1) : "";
    }
}
