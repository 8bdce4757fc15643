package forms;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(979184526); nothing in the program calls a member
 * of it.
 */
public class FormHost {
}
