package intent;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-977155072); nothing in the program calls a member
 * of it.
 */
public class IntentHost {
}
