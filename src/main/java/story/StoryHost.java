package story;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1843644446); nothing in the program calls a member
 * of it.
 */
public class StoryHost {
}
