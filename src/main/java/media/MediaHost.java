package media;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(216956577); nothing in the program calls a member
 * of it.
 */
public class MediaHost {
}
