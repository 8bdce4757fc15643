package response;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1818031860); nothing in the program calls a member
 * of it.
 */
public class ResponseFactory {
}
