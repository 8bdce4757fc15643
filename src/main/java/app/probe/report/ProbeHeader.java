package app.probe.report;

/**
 * One name/value header of a probe.
 */
public class ProbeHeader {
    public String name;
    public String value;
}
