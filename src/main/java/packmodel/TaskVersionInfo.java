package packmodel;

/**
 * Version facts of one installed model pack.
 */
public class TaskVersionInfo {
    public String version;
}
