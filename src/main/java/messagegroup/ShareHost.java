package messagegroup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-138144527); nothing in the program calls a member
 * of it.
 */
public class ShareHost {
}
