package app.logging;

/** Keys of an event's msg that the logger writes itself when it attaches the session's segments. */
public final class ReservedFields {

    public static final String[] keys = {"cache_limit", "cache_num", "segment_name_top1", "segment_count_top1"};

    private ReservedFields() {
    }
}
