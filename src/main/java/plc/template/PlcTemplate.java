package plc.template;

/**
 * A PLC entry template, kept per page type by PlcEntryManager.
 */
public class PlcTemplate {
}
