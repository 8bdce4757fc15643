package animtrace;

/**
 * The trace state of one traced animation, kept in the monitor's debug info.
 */
public class TraceState {
}
