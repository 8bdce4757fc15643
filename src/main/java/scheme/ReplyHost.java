package scheme;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1313330233); nothing in the program calls a member
 * of it.
 */
public class ReplyHost {
}
