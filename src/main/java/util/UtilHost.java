package util;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-941562155); nothing in the program calls a member
 * of it.
 */
public class UtilHost {
}
