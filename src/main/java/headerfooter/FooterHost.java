package headerfooter;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-2031148417); nothing in the program calls a member
 * of it.
 */
public class FooterHost {
}
