package promo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(745660100); nothing in the program calls a member
 * of it.
 */
public class BannerHost {
}
