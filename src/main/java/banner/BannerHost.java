package banner;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1842031987); nothing in the program calls a member
 * of it.
 */
public class BannerHost {
}
