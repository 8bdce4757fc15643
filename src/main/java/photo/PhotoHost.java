package photo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-957802688); nothing in the program calls a member
 * of it.
 */
public class PhotoHost {
}
