package plc.event;

/**
 * An event of a PLC entry that carries one value (a presenter result, an error).
 */
public interface Event<T> {
}
