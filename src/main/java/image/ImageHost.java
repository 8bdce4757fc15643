package image;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(250058519); nothing in the program calls a member
 * of it.
 */
public class ImageHost {
}
