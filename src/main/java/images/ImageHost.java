package images;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1013182224); nothing in the program calls a member
 * of it.
 */
public class ImageHost {
}
