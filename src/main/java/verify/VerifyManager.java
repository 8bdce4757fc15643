package verify;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 443836362; nothing in the program calls a member
 * of it.
 */
public class VerifyManager {
}
