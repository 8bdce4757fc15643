package list.component;

import java.util.concurrent.atomic.AtomicLong;

/** Gives every list presenter of the process its own id. */
public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();

    private IdGenerator() {
    }
}
