package recommend;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(913541452); nothing in the program calls a member
 * of it.
 */
public class RecommendHost {
}
