package page;

/**
 * Holds the request a page was opened with.
 */
public class RequestHolder {
}
