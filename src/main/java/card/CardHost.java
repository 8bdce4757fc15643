package card;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(332382458); nothing in the program calls a member
 * of it.
 */
public class CardHost {
}
