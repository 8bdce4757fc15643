package plc.event;

/**
 * A change of a PLC entry's layout, passed to PlcEntryListener.onLayoutChange.
 */
public class LayoutEvent {
}
