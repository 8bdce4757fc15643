package plc.log;

/**
 * The log parameters that go with a photo bound to a PLC entry.
 */
public class LogParams {
}
