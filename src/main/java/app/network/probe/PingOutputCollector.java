package app.network.probe;

import java.util.List;

/**
 * Keeps the ping command's output lines in the given list.
 */
public final class PingOutputCollector implements PingExecutor.OutputListener {
    private final List<String> lines;

    public PingOutputCollector(List<String> lines) {
        this.lines = lines;
    }

    @Override
    public void onLine(String line) {
        lines.add(line);
    }
}
