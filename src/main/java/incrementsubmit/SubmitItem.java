package incrementsubmit;

/**
 * One increment item as it is submitted to the patch server.
 */
public class SubmitItem {
}
