package album;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(2065375752); nothing in the program calls a member
 * of it.
 */
public class AlbumHost {
}
