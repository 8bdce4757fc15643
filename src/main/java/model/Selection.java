package model;

/**
 * The configuration a share panel was opened with.
 */
public class Selection {
    /** On retry, render the saved section natively instead of the whole panel again. */
    public Boolean isRetryNative = Boolean.FALSE;
}
