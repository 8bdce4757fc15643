package pagemanager;

/**
 * The managers a web view's container gives its page helpers.
 */
public interface ManagerProvider {
    PageActionManager getPageActionManager();
}
