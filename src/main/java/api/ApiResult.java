package api;

/**
 * The result of a feed detail page's tabs request.
 */
public class ApiResult {
}
