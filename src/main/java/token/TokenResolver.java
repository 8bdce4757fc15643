package token;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(636320223), PLUGIN_MAP id 636320223; nothing in the program calls a member
 * of it.
 */
public class TokenResolver {
}
