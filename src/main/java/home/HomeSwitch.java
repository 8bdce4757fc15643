package home;

/**
 * The home-service plugin of the IOC tables (com.kwai.asuka.ioc, createPlugin(-1883158055)), which
 * app.home3.HomeServices.getHomeService hands out as a HomeContext.
 */
public interface HomeSwitch extends app.home3.HomeContext {
}
