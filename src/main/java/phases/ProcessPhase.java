package phases;

/**
 * A phase of the process's start whose moment is reported (ixmero.TimestampCallback).
 */
public class ProcessPhase {
}
