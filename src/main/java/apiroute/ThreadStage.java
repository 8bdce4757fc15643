package apiroute;

/** One thread stage of a page load, carried from the custom-stage event into the report. */
public class ThreadStage {
    public String name;
    public long startTs;
    public long endTs;
}
