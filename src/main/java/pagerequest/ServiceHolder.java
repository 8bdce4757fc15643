package pagerequest;

/** The first-page trigger of a list page, kept by its controller (its patch hooks are keyed here). */
public class ServiceHolder {
}
