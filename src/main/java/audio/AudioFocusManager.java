package audio;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 2014077721; nothing in the program calls a member
 * of it.
 */
public class AudioFocusManager {
}
