package profile;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-2044143849); nothing in the program calls a member
 * of it.
 */
public class ProfileHost {
}
