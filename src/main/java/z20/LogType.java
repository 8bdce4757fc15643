package z20;

/** Kind of a commercial log event, as named in the report. */
public enum LogType {
    APM("apm"),
    RE("re");

    private final String value;

    LogType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
