package messagegroup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1167961409); nothing in the program calls a member
 * of it.
 */
public class ShareCallback {
}
