package viewstate;

/**
 * The header of a CalraRio container.
 */
public class HeaderInfo {
}
