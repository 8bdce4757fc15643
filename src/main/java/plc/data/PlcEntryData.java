package plc.data;

/**
 * The data a PLC entry view binds: what the entry shows and where it leads.
 */
public class PlcEntryData {
}
