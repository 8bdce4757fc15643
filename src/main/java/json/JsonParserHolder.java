package json;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -621758545; nothing in the program calls a member
 * of it.
 */
public class JsonParserHolder {
}
