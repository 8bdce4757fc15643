package plc.event;

/**
 * A lifecycle event of a PLC entry (enter, exit, resume, expose, ready...), passed to PlcEntryListener.
 */
public class PlcEvent implements Event<Object> {
}
