package settingstore;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -724931776; nothing in the program calls a member
 * of it.
 */
public class SettingsHolder {
}
