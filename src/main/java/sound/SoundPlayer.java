package sound;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1984185332); nothing in the program calls a member
 * of it.
 */
public class SoundPlayer {
}
