package paycallback;

/**
 * Waits for the video that the record page (RecordHelperActivity) writes; the compiled code only
 * hands it on.
 */
public interface RecordCallback {
}
