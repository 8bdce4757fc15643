package page;

/**
 * A request to show a page over a feed detail page.
 */
public class PageShowRequest {
}
