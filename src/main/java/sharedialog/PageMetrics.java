package sharedialog;

/**
 * Share dialog with no content of its own (show type 107).
 */
public class PageMetrics extends ShareDialogModel {
}
