package section;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(324294162); nothing in the program calls a member
 * of it.
 */
public class SectionHost {
}
