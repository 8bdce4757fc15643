package uiconfig;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1439613878; nothing in the program calls a member
 * of it.
 */
public class UiConfigManager {
}
