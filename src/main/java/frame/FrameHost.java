package frame;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-210663843); nothing in the program calls a member
 * of it.
 */
public class FrameHost {
}
