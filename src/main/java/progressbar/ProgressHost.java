package progressbar;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(72089767); nothing in the program calls a member
 * of it.
 */
public class ProgressHost {
}
