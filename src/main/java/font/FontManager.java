package font;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 362058301; nothing in the program calls a member
 * of it.
 */
public class FontManager {
}
