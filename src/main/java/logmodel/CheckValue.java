package logmodel;

/** The values of an offline-package check event. */
public class CheckValue {
    public long size;
}
