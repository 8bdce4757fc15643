package business;

/** The KRN bundle a live view's page runs: its id, module and component. */
public class BusinessInfo {
    public String bundleId;
    public String moduleName;
    public String componentName;
}
