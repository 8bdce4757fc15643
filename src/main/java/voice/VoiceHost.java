package voice;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-430326918); nothing in the program calls a member
 * of it.
 */
public class VoiceHost {
}
