package proto2;

/** The retry options of a retry.model.RetryConfig; no member of an option is read. */
public final class RetryProtos {

    private RetryProtos() {
    }

    public static final class Option {
    }
}
