package sound;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1079301847); nothing in the program calls a member
 * of it.
 */
public class SoundHost {
}
