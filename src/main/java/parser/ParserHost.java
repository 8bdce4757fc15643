package parser;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1409535223); nothing in the program calls a member
 * of it.
 */
public class ParserHost {
}
