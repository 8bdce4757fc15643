package layout;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1190745050); nothing in the program calls a member
 * of it.
 */
public class ScreenHost {
}
